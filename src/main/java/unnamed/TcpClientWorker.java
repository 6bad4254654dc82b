package unnamed;

import com.obmemex.java.net.TcpClient;
import com.obmemex.java.net.TcpHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the client's connection until the peer closes it: one JSON message a line, in the
 * client's charset, handed to its handler.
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
			BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), TcpClient.charsetOf(client)));
			String line;
			while ((line = reader.readLine()) != null) {
				TcpServerWorker.dispatch(client, line, TcpClient.handlerOf(client), TcpClient.patternOf(client));
			}
		} catch (IOException e) {
			// closed here, or the connection broke
		}
		TcpHandler handler = TcpClient.handlerOf(client);
		if (!client.isClosed() && handler != null) {
			handler.onClosed(client, false);
		}
	}
}
