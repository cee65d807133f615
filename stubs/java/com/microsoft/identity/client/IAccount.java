// Stand-in for the Microsoft sign-in library (MSAL): a signed-in account.
package com.microsoft.identity.client;

public interface IAccount {

    String getUsername();
}
