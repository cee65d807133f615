// Stand-in for the Microsoft sign-in library (MSAL), a sign-in service that is not rebuilt here.
// With no browser and no network, signIn signs in the account that the stand-in's own settings
// file names (msal-stand-in.properties in stubs/resources; the system property msal.account may
// name another of its accounts), keeps it as the current account in the app's private storage
// across launches, and hands out that account's access token.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {

    private static final String CURRENT_ACCOUNT = "current_account";
    private final SharedPreferences storage;

    private PublicClientApplication(Context context) {
        storage = context.getSharedPreferences("msal_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * Reads the JSON configuration that the app passes and answers onCreated, or onError when it
     * cannot be read or is not a single-account configuration with a client id.
     */
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            ISingleAccountApplicationCreatedListener listener) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (config.getString("client_id").isEmpty() || !"SINGLE".equals(config.getString("account_mode")))
                throw new JSONException("Not a single-account configuration with a client id");
        } catch (IOException | JSONException | Resources.NotFoundException e) {
            listener.onError(new MsalException("Invalid configuration", e));
            return;
        }
        listener.onCreated(new PublicClientApplication(context.getApplicationContext()));
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        String username = storage.getString(CURRENT_ACCOUNT, null);
        callback.onAccountLoaded(username == null ? null : account(username));
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        Properties settings = new Properties();
        try (InputStream in = PublicClientApplication.class.getResourceAsStream("/msal-stand-in.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            callback.onError(new MsalException("Stand-in settings not found", e));
            return;
        }
        String name = System.getProperty("msal.account", settings.getProperty("account"));
        String username = settings.getProperty(name + ".username");
        String token = settings.getProperty(name + ".token");
        if (username == null || token == null) {
            callback.onError(new MsalException("Unknown account: " + name));
            return;
        }
        storage.edit().putString(CURRENT_ACCOUNT, username).apply();
        callback.onSuccess(new IAuthenticationResult() {
            @Override
            public IAccount getAccount() {
                return account(username);
            }

            @Override
            public String getAccessToken() {
                return token;
            }
        });
    }

    @Override
    public void signOut(SignOutCallback callback) {
        storage.edit().remove(CURRENT_ACCOUNT).apply();
        callback.onSignOut();
    }

    private static IAccount account(String username) {
        return () -> username;
    }
}
