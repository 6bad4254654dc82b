/*
 * A socket client that sends objects as newline-terminated JSON in a chosen charset and tells an
 * optional handler when it closes. Each constructor connects through the Socket superclass, stores
 * the charset, and then starts a TcpClientWorker built from this client. The static accessors
 * expose the private handler, error pattern and charset to code outside the class. shutdown(false)
 * flushes, closes output, drains readable input and then closes input, while shutdown(true) closes
 * both directions at once.
 */
package com.obmemex.java.net;

import com.obmemex.java.serialization.Serializer;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import unnamed.TcpClientWorker;

public class TcpClient<S, R> extends Socket {
	/**
	 * Matches a brace-wrapped text with code, desc and originalData keys in that order, with
	 * optional quotes on the keys, such as {"code":1,"desc":"x","originalData":null}.
	 */
	private Pattern errorPattern = Pattern
			.compile("\\{\"?code\"?\\:.+,\"?desc\"?\\:.+,\"?originalData\"?\\:.+\\}");
	private TcpHandler<R> tcpHandler;
	private Charset charset;

	public static TcpHandler handlerOf(TcpClient client) {
		return client.tcpHandler;
	}

	public static Pattern patternOf(TcpClient client) {
		return client.errorPattern;
	}

	public static Charset charsetOf(TcpClient client) {
		return client.charset;
	}

	public TcpClient(String host, int port, String charsetName)
			throws IOException {
		this(host, port, Charset.forName(charsetName));
	}

	public TcpClient(String host, int port) throws IOException {
		// Uses UTF-8 when no charset is given.
		this(host, port, Charset.forName("UTF-8"));
	}

	public TcpClient(String host, int port, Charset charset) throws IOException {
		super(host, port);
		this.charset = charset;
		TcpClientWorker defaultWorkder = new TcpClientWorker(this, (byte) 0);
		defaultWorkder.start();
	}

	public void connect() throws IOException {
		super.connect(this.getRemoteSocketAddress());
	}

	public void send(S data) throws IOException {
		String jsonData = Serializer.serializeToJson(data);
		// The trailing newline ends each message, so a receiver can split messages by line.
		jsonData = jsonData + "\n";
		super.getOutputStream().write(
				jsonData.getBytes(charset));
		super.getOutputStream().flush();
	}

	public void shutdown() throws IOException, InterruptedException {
		shutdown(false);
	}

	@Override
	public synchronized void close() throws IOException {
		if (tcpHandler != null) {
			// The handler is told with true before the socket closes, so during the callback the
			// socket is still open.
			tcpHandler.onClosed(this, true);
		}
		super.close();
	}

	public void shutdown(boolean force) throws IOException, InterruptedException {
		if (!force) {
			super.getOutputStream().flush();
			super.shutdownOutput();
			while (!super.isOutputShutdown()) {
				Thread.sleep(100);
			}
			// Reads and discards incoming data in chunks of 2048 bytes, pausing 100 ms after each
			// chunk, while available reports bytes. The loop stops once available returns 0, so
			// data that arrives later is not drained.
			byte[] buff = new byte[2048];
			while (super.getInputStream().available() > 0
					&& super.getInputStream().read(buff) > 0) {
				Thread.sleep(100);
			}

			super.shutdownInput();

		} else {
			super.shutdownOutput();
			super.shutdownInput();
		}
	}

	public void setTcpHandler(TcpHandler<R> tcpHandler) {
		this.tcpHandler = tcpHandler;
	}

	public TcpHandler<R> getTcpHandler() {
		return tcpHandler;
	}
}
