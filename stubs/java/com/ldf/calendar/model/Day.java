// Stand-in for SuperCalendar (not served): one cell of a month page, handed to the day renderer.
package com.ldf.calendar.model;

import com.ldf.calendar.component.State;

public class Day {
    private final CalendarDate date;
    private State state;
    private final int posRow, posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
