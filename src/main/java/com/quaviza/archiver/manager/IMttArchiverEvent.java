/*
 * Callback that receives an event id, a file object and one parameter, and returns an int.
 */
package com.quaviza.archiver.manager;

public interface IMttArchiverEvent
{
    int onEvent(int EventID,Object pFileObj,Object wparam);
}
