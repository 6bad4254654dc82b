package unnamed;

import com.obmemex.java.net.TcpErrorMessage;
import com.obmemex.java.net.TcpHandler;
import com.obmemex.java.net.TcpServer;
import com.obmemex.java.serialization.Serializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Socket;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Accepts the server's clients until it closes, and reads each one in the server's pool: one JSON
 * message a line, in the server's charset, handed to its handler.
 */
public class TcpServerWorker extends Thread {
	private final TcpServer server;

	public TcpServerWorker(TcpServer server, byte b) {
		this.server = server;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket client = server.accept();
				List clients = TcpServer.clientsOf(server);
				synchronized (clients) {
					clients.add(client);
				}
				TcpServer.poolOf(server).execute(new Runnable() {
					@Override
					public void run() {
						read(client);
					}
				});
			} catch (IOException e) {
				// the server socket was closed
			}
		}
	}

	private void read(Socket client) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), TcpServer.charsetOf(server)));
			String line;
			while ((line = reader.readLine()) != null) {
				if (!dispatch(client, line, TcpServer.handlerOf(server), TcpServer.getErrorPattern())) {
					TcpErrorMessage error = new TcpErrorMessage(400, "Bad message");
					error.setOriginalData(line);
					TcpServer.sendError(server, client, error);
				}
			}
		} catch (IOException e) {
			// the connection broke: it is over like one the peer closed
		}
		List clients = TcpServer.clientsOf(server);
		boolean open;
		synchronized (clients) {
			open = clients.remove(client);
		}
		TcpHandler handler = TcpServer.handlerOf(server);
		if (open && handler != null) {
			handler.onClosed(client, false);
		}
	}

	/**
	 * Hands one line to the handler: an error message to onError, anything else read as the
	 * handler's message type to onReceived. False when the line is not such a message.
	 */
	@SuppressWarnings("unchecked")
	public static boolean dispatch(Socket socket, String line, TcpHandler handler, Pattern errorPattern) {
		if (line.trim().length() == 0) {
			return true;
		}
		try {
			if (errorPattern.matcher(line).matches()) {
				TcpErrorMessage error = TcpErrorMessage.parseFromJson(line);
				if (handler != null) {
					handler.onError(socket, error);
				}
			} else {
				Object data = Serializer.deserializeJson(line, messageType(handler));
				if (handler != null) {
					handler.onReceived(socket, data);
				}
			}
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/**
	 * The R of the handler's TcpHandler<R>, as its class declares it.
	 */
	private static Class<?> messageType(TcpHandler handler) {
		if (handler != null) {
			for (Type type : handler.getClass().getGenericInterfaces()) {
				if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == TcpHandler.class) {
					Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
					if (argument instanceof Class) {
						return (Class<?>) argument;
					}
				}
			}
		}
		return Object.class;
	}
}
