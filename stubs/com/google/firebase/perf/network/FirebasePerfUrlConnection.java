// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance, served by no registry here).
// Pass-through: hands back the connection with no tracing.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
