/*
 * Declares no members of its own, so all behavior comes from BaseGetInputStream.
 */
package com.dalderel.util.http;

public class HttpGetInputStream extends BaseGetInputStream {
}
