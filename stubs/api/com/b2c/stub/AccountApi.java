// Stand-in for the app's own API server (the real server is not part of this repository): accounts, OTPs, tokens.
package com.b2c.stub;

import static com.b2c.stub.ApiServer.msg;
import static com.b2c.stub.Store.*;

import com.b2c.stub.ApiServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountApi {
    private AccountApi() { }

    /** Name, ISO code, calling code. */
    private static final String[][] COUNTRIES = {
            {"Argentina", "AR", "+54"}, {"Australia", "AU", "+61"}, {"Austria", "AT", "+43"}, {"Bangladesh", "BD", "+880"},
            {"Belgium", "BE", "+32"}, {"Brazil", "BR", "+55"}, {"Canada", "CA", "+1"}, {"China", "CN", "+86"},
            {"Denmark", "DK", "+45"}, {"Egypt", "EG", "+20"}, {"Finland", "FI", "+358"}, {"France", "FR", "+33"},
            {"Germany", "DE", "+49"}, {"Greece", "GR", "+30"}, {"Hong Kong", "HK", "+852"}, {"India", "IN", "+91"},
            {"Indonesia", "ID", "+62"}, {"Ireland", "IE", "+353"}, {"Israel", "IL", "+972"}, {"Italy", "IT", "+39"},
            {"Japan", "JP", "+81"}, {"Kenya", "KE", "+254"}, {"Malaysia", "MY", "+60"}, {"Mexico", "MX", "+52"},
            {"Nepal", "NP", "+977"}, {"Netherlands", "NL", "+31"}, {"New Zealand", "NZ", "+64"}, {"Nigeria", "NG", "+234"},
            {"Norway", "NO", "+47"}, {"Pakistan", "PK", "+92"}, {"Philippines", "PH", "+63"}, {"Poland", "PL", "+48"},
            {"Portugal", "PT", "+351"}, {"Qatar", "QA", "+974"}, {"Russia", "RU", "+7"}, {"Saudi Arabia", "SA", "+966"},
            {"Singapore", "SG", "+65"}, {"South Africa", "ZA", "+27"}, {"South Korea", "KR", "+82"}, {"Spain", "ES", "+34"},
            {"Sri Lanka", "LK", "+94"}, {"Sweden", "SE", "+46"}, {"Switzerland", "CH", "+41"}, {"Thailand", "TH", "+66"},
            {"Turkey", "TR", "+90"}, {"United Arab Emirates", "AE", "+971"}, {"United Kingdom", "GB", "+44"},
            {"United States", "US", "+1"}, {"Vietnam", "VN", "+84"},
    };
    private static final String NOT_VERIFIED = "Your mobile number is not verified yet. Enter the OTP we sent.";

    static void register(ApiServer api) {
        Store st = api.store;

        api.open("POST", "User/Register", r -> {
            JsonObject b = r.json();
            String name = s(b, "Name"), mobile = s(b, "Mobile"), password = s(b, "Password");
            if (name == null || digits(mobile).length() < 6 || password == null) throw err("Name, mobile number and password are required.");
            JsonObject u = st.userByMobile(mobile);
            if (u != null && bool(u, "IsAccountVerified")) throw err("This mobile number is already registered. Please sign in.");
            if (u == null) {
                u = st.newUser(name, s(b, "Email"), s(b, "CountryCode"), mobile, password);
            } else { // registering again before verifying: the new details win
                for (String k : new String[]{"Name", "Email", "CountryCode"}) put(u, k, s(b, k));
                u.addProperty("_password", hash(password));
            }
            addFcm(u, get(b, "FcmTokens"));
            st.makeOtp(u);
            return msg("An OTP has been sent to " + s(u, "Mobile") + ".");
        });

        for (String resend : new String[]{"User/ResendRegistrationOTP", "User/ResendForgotPasswordOTP"}) {
            api.open("POST", resend, r -> {
                JsonObject u = registered(st, s(r.json(), "Mobile"));
                st.makeOtp(u);
                return msg("A new OTP has been sent to " + s(u, "Mobile") + ".");
            });
        }

        for (String validate : new String[]{"User/ValidateRegistrationOTP", "User/ValidateForgotPasswordOTP"}) {
            api.open("POST", validate, r -> {
                JsonObject b = r.json(), u = registered(st, s(b, "Mobile"));
                st.checkOtp(u, s(b, "Otp", "OTP"));
                u.addProperty("IsAccountVerified", true);
                addFcm(u, get(b, "FcmToken"));
                return st.signIn(u);
            });
        }

        api.open("POST", "User/ForgotPassword", r -> {
            JsonObject u = registered(st, s(r.json(), "Mobile"));
            st.makeOtp(u);
            if (!bool(u, "IsAccountVerified")) throw new ApiError(102, NOT_VERIFIED);
            return msg("An OTP to reset your password has been sent to " + s(u, "Mobile") + ".");
        });

        api.open("POST", "User/Authenticate", r -> {
            JsonObject b = r.json(), u = st.userByMobile(s(b, "Mobile"));
            if (u == null || !hash(s(b, "Password")).equals(s(u, "_password"))) throw new ApiError(103, "The mobile number or password is not correct.");
            if (!bool(u, "IsAccountVerified")) {
                st.makeOtp(u);
                throw new ApiError(102, NOT_VERIFIED);
            }
            addFcm(u, get(b, "FcmToken"));
            return st.signIn(u);
        });

        // no FlagUrl: there are no flag images here, the app shows its placeholder
        api.open("GET", "Country/GetCallingCodes", r -> {
            JsonArray a = new JsonArray();
            for (String[] c : COUNTRIES) a.add(o("Name", c[0], "ShortName", c[1], "CallingCode", c[2]));
            return a;
        });

        api.route("POST", "User/ChangePassword", r -> {
            String password = r.form("Password");
            if (password == null || password.length() < 6) throw err("The password must have at least 6 characters.");
            r.user.addProperty("_password", hash(password));
            return msg("Your password has been changed.");
        });

        api.route("POST", "User/SignOut", r -> {
            st.tokens.remove(r.token());
            return msg("You have been signed out.");
        });

        // The mail service is outside: the stand-in logs the link, and opening it verifies the address.
        api.route("POST", "User/EmailVerificationMail", r -> {
            String email = s(r.json(), "Email");
            if (email != null && !email.equalsIgnoreCase(String.valueOf(s(r.user, "Email")))) {
                r.user.addProperty("Email", email);
                r.user.addProperty("IsEmailVerified", false);
            }
            if (s(r.user, "Email") == null) throw err("Add an email address first.");
            String code = token();
            st.emailCodes.put(code, r.me());
            System.out.println("Verification mail for " + s(r.user, "Email") + ": " + st.baseUrl + "User/VerifyEmail/" + code);
            return msg("A verification mail has been sent to " + s(r.user, "Email") + ".");
        });
        api.open("GET", "User/VerifyEmail/{}", r -> {
            need(st.users.get(st.emailCodes.remove(r.p(0))), "Verification link").addProperty("IsEmailVerified", true);
            return msg("Your email address has been verified.");
        });

        api.route("POST", "User/GenerateOneTimeAuthToken", r -> {
            String t = token();
            st.oneTimeTokens.put(t, r.me());
            return o("OneTimeAuthToken", t);
        });

        api.route("GET", "User/Status/{}", r -> st.userView(need(st.user(r.p(0)), "User"), r.me()));
    }

    private static JsonObject registered(Store st, String mobile) {
        JsonObject u = st.userByMobile(mobile);
        if (u == null) throw err("This mobile number is not registered.");
        return u;
    }

    /** Keeps the device's push token(s): one token, or an array of them. */
    private static void addFcm(JsonObject u, JsonElement tokens) {
        JsonArray have = u.getAsJsonArray("_fcm");
        if (tokens != null) for (JsonElement t : tokens.isJsonArray() ? tokens.getAsJsonArray() : ja(java.util.List.of(tokens))) if (!have.contains(t)) have.add(t);
    }
}
