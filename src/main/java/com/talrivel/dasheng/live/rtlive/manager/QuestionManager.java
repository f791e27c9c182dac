/*
 * Keeps one shared, lock-guarded list of QaQuestion objects. getIns creates the single instance on
 * first use. Every change takes the write lock, and getMsgList takes the read lock and returns a
 * copy. Callers can therefore iterate the copy without holding the lock while other threads add,
 * replace, remove or clear entries.
 */
package com.talrivel.dasheng.live.rtlive.manager;

import com.gensee.qa.QaQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class QuestionManager {

	private static QuestionManager questionManager;

	private List<QaQuestion> questionList = new ArrayList<QaQuestion>();

	private ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();

	/**
	 * The null check and the creation both run under the class lock, so concurrent first calls all
	 * get the same instance.
	 */
	public static QuestionManager getIns() {
		synchronized (QuestionManager.class) {
			if (questionManager == null) {
				questionManager = new QuestionManager();
			}
		}

		return questionManager;
	}

	private QuestionManager() {
	}

	public void addMsg(QaQuestion question) {
		mLock.writeLock().lock();
		try {
			questionList.add(question);
		} finally {
			mLock.writeLock().unlock();
		}
	}

	/**
	 * Removes the entry at position and appends the replacement at the end, so the updated
	 * question ends up in the last slot rather than at position. An out-of-range position throws
	 * before anything is added.
	 */
	public void upDateMsg(int position, QaQuestion question) {
		mLock.writeLock().lock();
		try {
			questionList.remove(position);
			questionList.add(question);
		} finally {
			mLock.writeLock().unlock();
		}
	}

	/**
	 * Only position decides which entry is removed; the question argument is not read.
	 */
	public void deleteMsg(int position, QaQuestion question) {
		mLock.writeLock().lock();
		try {
			questionList.remove(position);
		} finally {
			mLock.writeLock().unlock();
		}
	}

	public List<QaQuestion> getMsgList() {
		mLock.readLock().lock();
		try {
			return new ArrayList<QaQuestion>(questionList);
		} finally {
			mLock.readLock().unlock();
		}
	}

	public void clearAll() {
		mLock.writeLock().lock();
		try {
			questionList.clear();
		} finally {
			mLock.writeLock().unlock();
		}

	}

}
