package com.obmemex.java.net;

import java.net.Socket;

/**
 * Callbacks of a TcpServer or TcpClient connection. R is the type each received JSON line is read
 * into; the workers take it from the handler's own TcpHandler type argument.
 */
public interface TcpHandler<R> {
	void onReceived(Socket socket, R data);

	void onError(Socket socket, TcpErrorMessage error);

	/**
	 * closedLocally is true when this side closed the connection, false when the peer did.
	 */
	void onClosed(Socket socket, boolean closedLocally);
}
