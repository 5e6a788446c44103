package com.lantenix.net.request;

/**
 * net.api.ConfigRequest 的另一个名字
 */
public class ConfigRequest extends com.lantenix.net.api.ConfigRequest {
}
