package com.gartelin.datamove.exception;

/**
 * 本地没有当前登录用户
 */
public class NoUserException extends RuntimeException {
}
