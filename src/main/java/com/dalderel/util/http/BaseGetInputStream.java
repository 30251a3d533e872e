package com.dalderel.util.http;

/**
 * HttpGetInputStream的基类
 */
public class BaseGetInputStream {
}
