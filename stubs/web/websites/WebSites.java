/*
 * Stand-in for the web sites the app calls (Instagram, Facebook, TikTok, the download APIs,
 * worldtimeapi.org): tests and the start command only, never the app. One local MockWebServer
 * answers every host from the data it is given; the JVM's HTTP(S) goes to it through a relay on
 * 127.0.0.1 that ends TLS with a certificate made for the host asked for (signed by a local CA that
 * the JVM is told to trust), so the app's URLs stay as written. Anything not given gets 404.
 */
package websites;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLSocket;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class WebSites {

    /** One request the app made. */
    public static final class Recorded {
        public String method, host, path, body;
        public Map<String, String> headers = new LinkedHashMap<>();

        @Override
        public String toString() {
            return method + " https://" + host + path + (body.isEmpty() ? "" : "  body: " + body);
        }
    }

    private static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private static final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private static final Map<String, HandshakeCertificates> certificates = new ConcurrentHashMap<>();
    private static HeldCertificate authority;
    private static File folder;
    private static boolean started;

    private WebSites() {
    }

    /** Starts the stand-in (once) and routes the JVM's HTTP(S) to it. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        authority = localAuthority();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        ServerSocket relay = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = relay.accept();
                    new Thread(() -> tunnel(client, server.getPort())).start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "websites-relay");
        accept.setDaemon(true);
        accept.start();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", relay.getLocalPort())));
        started = true;
    }

    /** Answers https://HOST/PATH (query ignored) with the status and body. */
    public static void answer(String host, String path, int status, String body) {
        answers.put(host + path, new MockResponse().setResponseCode(status).setBody(body)
                .setHeader("Content-Type", body.trim().startsWith("{") || body.trim().startsWith("[")
                        ? "application/json" : "text/html"));
    }

    /** Answers each HOST/PATH from the file DIR/HOST/PATH ('index' for a path that ends in '/'). */
    public static void serve(File dir) {
        folder = dir;
    }

    /** Forgets the answers given and the requests kept. */
    public static void reset() {
        answers.clear();
        requests.clear();
        folder = null;
    }

    /** Every request made since the last reset, in order. */
    public static List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    private static MockResponse answer(RecordedRequest request) {
        Recorded recorded = new Recorded();
        recorded.method = request.getMethod();
        String target = request.getPath() == null ? "/" : request.getPath();
        String host = request.getHeader("Host") == null ? "" : request.getHeader("Host").replaceFirst(":\\d+$", "");
        recorded.host = host;
        recorded.path = target;
        recorded.body = request.getBody().readUtf8();
        for (String name : request.getHeaders().names()) {
            recorded.headers.put(name, request.getHeader(name));
        }
        requests.add(recorded);
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        MockResponse given = answers.get(host + path);
        if (given != null) {
            return given.clone();
        }
        if (folder != null) {
            File file = new File(new File(folder, host), path.endsWith("/") ? path + "index" : path);
            if (file.isFile()) {
                try {
                    String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    answer(host, path, 200, body);
                    return answers.get(host + path).clone();
                } catch (Exception ignored) {
                    // falls through to 404
                }
            }
        }
        return new MockResponse().setResponseCode(404).setBody("");
    }

    /** One proxied connection: CONNECT ends TLS here for that host; a plain request goes on as it is. */
    private static void tunnel(Socket client, int port) {
        try (Socket server = new Socket("127.0.0.1", port)) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            Socket front = client;
            if (head.toString().startsWith("CONNECT ")) {
                String host = head.toString().split(" ")[1].replaceFirst(":\\d+$", "");
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
                SSLSocket tls = (SSLSocket) certificatesFor(host).sslSocketFactory().createSocket(client, host, 443, true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                front = tls;
            } else {
                // "GET http://host/path HTTP/1.1" -> "GET /path HTTP/1.1" (the Host header stays)
                String origin = head.toString().replaceFirst("^(\\S+) http://[^/ ]*", "$1 ");
                server.getOutputStream().write(origin.replaceFirst("^(\\S+)  ", "$1 /").getBytes(StandardCharsets.ISO_8859_1));
            }
            Socket from = front;
            Thread up = new Thread(() -> pipe(from, server));
            up.setDaemon(true);
            up.start();
            pipe(server, from);
            up.join();
        } catch (Exception ignored) {
            // the client went away
        } finally {
            try {
                client.close();
            } catch (Exception ignored) {
                // closed already
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (Exception ignored) {
            // one side closed
        }
    }

    private static HandshakeCertificates certificatesFor(String host) {
        return certificates.computeIfAbsent(host, h -> new HandshakeCertificates.Builder()
                .heldCertificate(new HeldCertificate.Builder().addSubjectAlternativeName(h).signedBy(authority).build())
                .build());
    }

    /**
     * The local CA: made once per JVM and kept in the system properties (as PEM), since each
     * Robolectric sandbox loads this class again while the JVM's trust store is read once.
     */
    private static HeldCertificate localAuthority() throws Exception {
        String pem = System.getProperty("websites.ca");
        if (pem != null) {
            return HeldCertificate.decode(pem);
        }
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).commonName("websites stand-in").build();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("websites", ca.certificate());
        File file = File.createTempFile("websites-ca", ".p12");
        file.deleteOnExit();
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            store.store(out, "websites".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "websites");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("websites.ca", ca.certificatePem() + ca.privateKeyPkcs8Pem());
        return ca;
    }
}
