/*
 * An unchecked exception that carries only a message and is visible within its package.
 */
package com.talrivel.dasheng.util;

final class QuitCockroachException extends RuntimeException {

    public QuitCockroachException(String message) {
        super(message);
    }
}
