package com.mofang.api;

import java.util.List;

import org.apache.http.NameValuePair;

/** Takes the account that the game server verified. */
public interface ILoginDelegate {
    void login(List<NameValuePair> authData, boolean flag);
}
