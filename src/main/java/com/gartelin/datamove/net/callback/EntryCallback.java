/*
 * Callback contract: one method receives a typed result, the other an integer error code.
 */
package com.gartelin.datamove.net.callback;

public interface EntryCallback<T>
{
    void onSuccess(T data);
    void onFailure(int errorCode);
}
