package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the game's update server: serves the files of one folder over HTTP on loopback,
 * as they are; a missing file is a 404.
 *
 * java -cp target/classes server.UpdateServer FOLDER PORT
 */
public class UpdateServer
{
	/** Starts serving pFolder on loopback; port 0 takes a free one (see getAddress()). */
	public static HttpServer Start(final File pFolder, int pPort) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), pPort), 0);
		server.createContext("/", exchange -> Serve(pFolder, exchange));
		server.start();
		return server;
	}

	static void Serve(File pFolder, HttpExchange pExchange) throws IOException
	{
		File file = new File(pFolder, pExchange.getRequestURI().getPath());
		boolean inside = file.getCanonicalPath().startsWith(pFolder.getCanonicalPath() + File.separator);
		if (!inside || !file.isFile())
		{
			pExchange.sendResponseHeaders(404, -1);
			pExchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		pExchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = pExchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void main(String[] pArgs) throws IOException
	{
		HttpServer server = Start(new File(pArgs[0]), Integer.parseInt(pArgs[1]));
		System.out.println("serving " + pArgs[0] + " at http://127.0.0.1:" + server.getAddress().getPort());
	}
}
