package com.lantenix.net.request;

/**
 * net.api.AddFriendRequest 的另一个名字
 */
public class AddFriendRequest extends com.lantenix.net.api.AddFriendRequest {
}
