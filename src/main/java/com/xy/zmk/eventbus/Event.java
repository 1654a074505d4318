/*
 * Generic bus message pairing an int code with optional data. The one-argument constructor leaves
 * data null, so handlers must check it before use.
 */
package com.xy.zmk.eventbus;

/**
 * One message on the bus: an EventHttpCode and what the request returned.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
