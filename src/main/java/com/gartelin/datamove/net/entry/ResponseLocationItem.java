/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.gartelin.datamove.net.entry;

public class ResponseLocationItem {
}
