// Stand-in for the Microsoft sign-in library (MSAL): the result of a sign-in.
package com.microsoft.identity.client;

public interface IAuthenticationResult {

    IAccount getAccount();

    String getAccessToken();
}
