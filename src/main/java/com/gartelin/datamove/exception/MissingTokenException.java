package com.gartelin.datamove.exception;

/**
 * 本地没有可用的 token
 */
public class MissingTokenException extends RuntimeException {
}
