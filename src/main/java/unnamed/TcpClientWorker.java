package unnamed;

import com.obmemex.java.net.TcpClient;
import com.obmemex.java.net.TcpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the client's connection until the peer closes it: one JSON message a line, in the
 * client's charset, handed to its handler, and an error message as soon as it has come.
 */
public class TcpClientWorker extends Thread {
	private final TcpClient client;

	public TcpClientWorker(TcpClient client, byte b) {
		this.client = client;
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			Reader reader = new InputStreamReader(client.getInputStream(), TcpClient.charsetOf(client));
			StringBuilder pending = new StringBuilder();
			char[] buffer = new char[4096];
			for (int n; (n = reader.read(buffer)) > 0;) {
				pending.append(buffer, 0, n);
				for (int end; (end = pending.indexOf("\n")) >= 0; pending.delete(0, end + 1)) {
					dispatch(pending.substring(0, end));
				}
				// the server sends an error with no newline: it is handed on as it arrives
				if (TcpClient.patternOf(client).matcher(pending).matches()) {
					dispatch(pending.toString());
					pending.setLength(0);
				}
			}
			dispatch(pending.toString());
		} catch (IOException e) {
			// closed here, or the connection broke
		}
		TcpHandler handler = TcpClient.handlerOf(client);
		if (!client.isClosed() && handler != null) {
			handler.onClosed(client, false);
		}
	}

	private void dispatch(String line) {
		TcpServerWorker.dispatch(client, line, TcpClient.handlerOf(client), TcpClient.patternOf(client));
	}
}
