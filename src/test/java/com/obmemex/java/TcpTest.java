/*
 * Exercises a TcpServer and a TcpClient that exchange Order objects one line per message. Each
 * side's Recorder handler puts every callback into a queue, and the test thread takes events in
 * arrival order. It checks ordered delivery and server replies on the socket a message came in on.
 * It also checks the error message sent back for a bad line, and the local/remote flag reported
 * when either side closes.
 */
package com.obmemex.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmemex.java.net.TcpClient;
import com.obmemex.java.net.TcpErrorMessage;
import com.obmemex.java.net.TcpHandler;
import com.obmemex.java.net.TcpServer;

import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TcpTest {
    public static class Order {
        String item;
        int count;

        Order(String item, int count) {
            this.item = item;
            this.count = count;
        }
    }

    /**
     * events holds received orders, errors and "closed <flag>" strings in the order they arrive;
     * sockets holds the socket of each received order so the server can reply on it.
     */
    private static class Recorder implements TcpHandler<Order> {
        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        final BlockingQueue<Socket> sockets = new LinkedBlockingQueue<>();

        @Override
        public void onReceived(Socket socket, Order data) {
            sockets.add(socket);
            events.add(data);
        }

        @Override
        public void onError(Socket socket, TcpErrorMessage error) {
            events.add(error);
        }

        @Override
        public void onClosed(Socket socket, boolean closedLocally) {
            events.add("closed " + closedLocally);
        }

        /**
         * Waits up to 5 seconds and fails with an AssertionError instead of returning null, so a
         * missing event cannot hang the test.
         */
        Object next() throws InterruptedException {
            Object event = events.poll(5, TimeUnit.SECONDS);
            if (event == null) {
                throw new AssertionError("no event");
            }
            return event;
        }
    }

    @Test
    public void serverAndClientExchangeJsonLinesAndErrors() throws Exception {
        Recorder atServer = new Recorder();
        Recorder atClient = new Recorder();
        // Port 0 binds a free port, which getLocalPort reports for the client; try-with-resources
        // closes the server at the end.
        try (TcpServer<Order, Order> server = new TcpServer<>("127.0.0.1", 0)) {
            server.setTcpHandler(atServer);
            TcpClient<Order, Order> client = new TcpClient<>("127.0.0.1", server.getLocalPort());
            client.setTcpHandler(atClient);

            client.send(new Order("tea", 2));
            client.send(new Order("cake", 1));
            assertEquals("tea", ((Order) atServer.next()).item);
            assertEquals(1, ((Order) atServer.next()).count);

            // The socket of the first order is the server's end of this client connection.
            Socket peer = atServer.sockets.take();
            server.send(peer, new Order("bill", 3));
            // The peer's stream is flushed after each server send so the reply goes out.
            peer.getOutputStream().flush();
            assertEquals("bill", ((Order) atClient.next()).item);

            // a line that is no message is answered at once with an error message; a good reply follows it
            client.getOutputStream().write("{broken\n".getBytes("UTF-8"));
            client.getOutputStream().flush();
            TcpErrorMessage error = (TcpErrorMessage) atClient.next();
            assertEquals(400, error.getCode());
            // The error keeps the bad line without its newline and carries code 400.
            assertEquals("{broken", error.getOriginalData());
            client.send(new Order("pie", 1));
            assertEquals("pie", ((Order) atServer.next()).item);
            server.send(peer, new Order("receipt", 1));
            peer.getOutputStream().flush();
            assertEquals("receipt", ((Order) atClient.next()).item);
            // Closing from the server side reaches the client as a remote close, "closed false".
            server.shutdown(peer);
            assertEquals("closed false", atClient.next());

            // The client sees its own close as local, and the server sees it as remote.
            client.close();
            assertEquals("closed true", atClient.next());
            assertEquals("closed false", atServer.next());
        }
    }

    @Test
    public void serverCloseTellsItsHandler() throws Exception {
        Recorder atServer = new Recorder();
        // This constructor takes only a port; the client names its charset explicitly.
        TcpServer<Order, Order> server = new TcpServer<>(0);
        server.setTcpHandler(atServer);
        TcpClient<Order, Order> client = new TcpClient<>("127.0.0.1", server.getLocalPort(), "UTF-8");
        client.send(new Order("tea", 1));
        // Waiting for the first order ensures the connection is up before the server closes.
        atServer.next();
        server.close();
        assertEquals("closed true", atServer.next());
        assertTrue(server.isClosed());
        client.close();
    }
}
