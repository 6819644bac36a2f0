// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

/**
 * Command-line start of the stand-in server: {@code java -cp ... readerserver.Main [port]} (or {@code --port N});
 * default port 8080 (the app's ServerEndpoint default). Prints the URL the app should be pointed at.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if (args[i].matches("\\d+")) {
                port = Integer.parseInt(args[i]);
            }
        }
        ReaderServer server = new ReaderServer();
        server.setLogging(true);
        server.start(port);
        System.out.println("reader-server (stand-in backend) listening on " + server.url());
        System.out.println("  app: -Dnovel.server=" + server.url() + "  (paths /api/ /app/ /backend/ /stat/ /web/ /files/)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
