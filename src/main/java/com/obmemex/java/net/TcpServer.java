/*
 * A server socket that holds a list of client sockets and exchanges objects with them as JSON in a
 * set charset. Each primary constructor sets up the list, charset and thread pool before starting
 * a TcpServerWorker built from this server. The pool, list, handler, error pattern and charset are
 * exposed through static accessors to code outside the class. send ends each message with a
 * newline, but sendError writes the JSON without one. close works through the list, notifying the
 * handler and shutting down each client in turn, then closes the listener and shuts down the pool.
 */
package com.obmemex.java.net;

import com.obmemex.java.serialization.Serializer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import unnamed.TcpServerWorker;

public class TcpServer<S, R> extends ServerSocket {
	private static final Pattern errorPattern = Pattern
			.compile("\\{\"?code\"?\\:.+,\"?desc\"?\\:.+,\"?originalData\"?\\:.+\\}");
	private TcpHandler<R> tcpHandler;
	private ThreadPoolExecutor threadPool = null;
	private ArrayList<Socket> clients;
	private Charset charset;

	public static ThreadPoolExecutor poolOf(TcpServer server) {
		return server.threadPool;
	}

	public static ArrayList clientsOf(TcpServer server) {
		return server.clients;
	}

	public static TcpHandler handlerOf(TcpServer server) {
		return server.tcpHandler;
	}

	public static Pattern getErrorPattern() {
		return errorPattern;
	}

	public static Charset charsetOf(TcpServer server) {
		return server.charset;
	}

	public TcpServer(int port, String charsetName) throws IOException {
		// Passing Integer.MAX_VALUE as the pool size means the pool never queues work while fewer
		// threads than that exist.
		this(port, charsetName, Integer.MAX_VALUE);
	}

	public TcpServer(int port, String charsetName, int maximumPoolSize)
			throws IOException {
		super(port);
		clients = new ArrayList<Socket>();
		charset = Charset.forName(charsetName);
		initPool(maximumPoolSize);
		TcpServerWorker defaultWorkder = new TcpServerWorker(this, (byte) 0);
		defaultWorkder.start();
	}

	public TcpServer(String host, int port, int maximumPoolSize)
			throws IOException {
		this(host, port, Charset.forName("UTF-8"), maximumPoolSize);
	}

	public TcpServer(String host, int port) throws IOException {
		this(host, port, Charset.forName("UTF-8"), Integer.MAX_VALUE);
	}

	public TcpServer(String host, int port, Charset charset) throws IOException {
		this(host, port, charset, Integer.MAX_VALUE);
	}

	public TcpServer(String host, int port, Charset charset,
			int maximumPoolSize) throws IOException {
		// A backlog of 0 asks for the implementation's default queue length. The listener binds
		// only to the address that host resolves to.
		super(port, 0, InetAddress.getByName(host));
		clients = new ArrayList<Socket>();
		this.charset = charset;
		initPool(maximumPoolSize);
		TcpServerWorker defaultWorkder = new TcpServerWorker(this, (byte) 0);
		defaultWorkder.start();
	}

	public TcpServer(int port, int maximumPoolSize) throws IOException {
		this(port, "UTF-8", maximumPoolSize);
	}

	private void initPool(int maximumPoolSize) {
		// Core and maximum sizes are equal and the queue is unbounded. Below the core size, every
		// submitted task starts a new thread even if others are idle, and core threads are kept by
		// default. A size below 1 makes this constructor throw IllegalArgumentException.
		threadPool = new ThreadPoolExecutor(maximumPoolSize, maximumPoolSize, 0L,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
	}

	public TcpServer(int port) throws IOException {
		this(port, Integer.MAX_VALUE);
	}

	public void send(Socket client, S data) throws IOException {
		String jsonData = Serializer.serializeToJson(data);
		jsonData = jsonData + "\n";
		// Writes without flushing, so delivery timing depends on the socket stream.
		client.getOutputStream().write(
				jsonData.getBytes(charset));
	}

	public static void sendError(TcpServer server, Socket socket,
			TcpErrorMessage data) throws IOException {
		String jsonData = Serializer.serializeToJson(data);
		// No newline is added here, unlike send.
		socket.getOutputStream().write(
				jsonData.getBytes(TcpServer.charsetOf(server)));
	}

	public void shutdown(Socket client) throws IOException, InterruptedException {
		shutdown(client, false);
	}

	@Override
	public synchronized void close() throws IOException {
		// Takes one client at a time while holding the lock on the list, then handles it after
		// releasing the lock. Other threads can change the list between rounds, and the loop ends
		// only when it finds the list empty.
		while (true) {
			Socket client;
			synchronized (this.clients) {
				if (this.clients.size() == 0) {
					break;
				}
				client = this.clients.get(0);
				this.clients.remove(0);
			}

			try {
				// Exceptions from the handler and from shutting down the socket are swallowed, so
				// one failing client does not stop the rest from being processed.
				if (tcpHandler != null) {
					try {
						tcpHandler.onClosed(client, true);
					} catch (Exception ex) {
					}
				}
				if (client != null) {
					client.shutdownInput();
					client.shutdownOutput();
				}
			} catch (Exception ex) {
			}
		}

		// The listener closes before the pool. The pool's shutdown lets tasks already submitted or
		// queued run to completion and refuses new ones.
		super.close();
		threadPool.shutdown();
	}

	public void shutdown(Socket client, boolean force) throws IOException,
			InterruptedException {
		if (!force) {
			// Uses the same graceful sequence as the client: flush, close output, drain whatever
			// input is available in 100 ms steps, then close input.
			client.getOutputStream().flush();
			client.shutdownOutput();
			while (!client.isOutputShutdown()) {
				Thread.sleep(100);
			}
			byte[] buff = new byte[2048];
			while (client.getInputStream().available() > 0
					&& client.getInputStream().read(buff) > 0) {
				Thread.sleep(100);
			}
			client.shutdownInput();
		} else {
			client.shutdownOutput();
			client.shutdownInput();
		}
	}

	public TcpHandler<R> getTcpHandler() {
		return tcpHandler;
	}

	public void setTcpHandler(TcpHandler<R> tcpHandler) {
		this.tcpHandler = tcpHandler;
	}

}
