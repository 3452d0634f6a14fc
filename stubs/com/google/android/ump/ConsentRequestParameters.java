// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform, served by no registry here).
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
