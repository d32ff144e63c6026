package com.welmetor.glinklibrary.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.Consumer;

/**
 * Stand-in for the ad report server: it takes the reports that EventReporter sends to /report on
 * this machine and prints each one ("key=...&id=...&type=...&action=..."). Run it with
 * java -cp target/classes com.welmetor.glinklibrary.net.ReportServer [port, default 8765].
 */
public class ReportServer {

    public static HttpServer start(int port, Consumer<String> out) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/report", exchange -> {
            out.accept(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port, System.out::println);
        System.out.println("report server on http://localhost:" + port + "/report");
    }
}
