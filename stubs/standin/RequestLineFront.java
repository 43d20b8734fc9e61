package standin;

// Part of the server stand-in. The JDK's HttpServer refuses (400) a request whose target holds a
// character that java.net.URI does not take, such as the "^" that ends a Qiniu thumbnail address
// (".../key?imageMogr/v2/thumbnail/100x100^"), which a real server takes. This front listens where
// the app's proxy setting points, percent-encodes such bytes in the request line and passes the
// connection on to the HttpServer: one request per connection ("Connection: close" is added to the
// request and to the answer).

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class RequestLineFront {
	/** Printable characters that java.net.URI refuses in a path or query. */
	static final String REFUSED = "\"<>\\^`{|}";
	final ServerSocket socket;
	final int backend;
	final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "standin-front");
		t.setDaemon(true);
		return t;
	});

	RequestLineFront(int port, int backend) throws IOException {
		this.backend = backend;
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		pool.execute(this::accept);
	}

	int port() {
		return socket.getLocalPort();
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
		pool.shutdownNow();
	}

	void accept() {
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				Socket server = new Socket(socket.getInetAddress(), backend);
				pool.execute(() -> pass(client, server, true));
				pool.execute(() -> pass(server, client, false));
			} catch (IOException e) {
				// the front was closed, or the server is gone with it
			}
		}
	}

	/** Copies one side to the other: the first line (a request's target encoded), "Connection: close", the rest. */
	static void pass(Socket from, Socket to, boolean request) {
		try {
			InputStream in = new BufferedInputStream(from.getInputStream());
			OutputStream out = to.getOutputStream();
			ByteArrayOutputStream first = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) >= 0 && b != '\n')
				first.write(b);
			if (b < 0)
				return;
			byte[] line = first.toByteArray();
			out.write(request ? encode(line) : line);
			out.write("\nConnection: close\r\n".getBytes(StandardCharsets.ISO_8859_1));
			in.transferTo(out);
		} catch (IOException e) {
			// the other side closed
		} finally {
			try {
				from.close();
				to.close();
			} catch (IOException e) {
				// closed
			}
		}
	}

	/** The request line with the bytes of its target that URI refuses percent-encoded. */
	static byte[] encode(byte[] line) {
		String s = new String(line, StandardCharsets.ISO_8859_1);
		int start = s.indexOf(' ') + 1, end = s.lastIndexOf(' ');
		if (start <= 0 || end < start)
			return line;
		StringBuilder out = new StringBuilder(s.substring(0, start));
		for (char c : s.substring(start, end).toCharArray())
			out.append(c <= ' ' || c >= 0x7f || REFUSED.indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
		return out.append(s.substring(end)).toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
