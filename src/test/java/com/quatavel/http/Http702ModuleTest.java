/*
 * Tests Http702Module against a local HttpServer that is started before each test and stopped
 * after it. Each request the server gets is queued in received, and the tests take those entries
 * in order to check what was sent. The server answers 404 for /missing and 200 otherwise, and sets
 * a numbered cookie on every reply. The call helper starts one request and waits for its single
 * callback, so one step ends before the next begins.
 */
package com.quatavel.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quatavel.sign.Script;

@RunWith(RobolectricTestRunner.class)
public class Http702ModuleTest
{
	/** What the server received: "METHOD path", the Cookie and Content-Type headers, the body. */
	private final BlockingQueue<String[]> received = new LinkedBlockingQueue<String[]>();
	private final Script.Functions functions = new Script.Functions();
	/**
	 * A fresh module for each test, because JUnit builds a new test object for every test method.
	 */
	private final Http702Module http = new Http702Module();
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception
	{
		// Port 0 lets the system pick a free port; url is then built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			received.add(new String[] { exchange.getRequestMethod() + " " + path,
				exchange.getRequestHeaders().getFirst("Cookie"), exchange.getRequestHeaders().getFirst("Content-Type"),
				new String(exchange.getRequestBody().readAllBytes(), UTF_8) });
			int status = path.equals("/missing") ? 404 : 200;
			// The number is the queue size after this request was added, and entries already taken
			// don't count; for example, a reply sent while the queue holds only this request
			// carries sid=1.
			exchange.getResponseHeaders().add("Set-Cookie", "sid=" + received.size());
			byte[] body = ("body of " + path).getBytes(UTF_8);
			// The body length is passed up front, so the reply goes out with a fixed
			// Content-Length.
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer()
	{
		server.stop(0);
	}

	/**
	 * callbacks adds success and error functions to the given keys and values, and await returns
	 * whichever one is called first.
	 */
	private Script.Call call(String method, Object... keysAndValues) throws Exception
	{
		Script.call(http, method, functions.callbacks(keysAndValues));
		return functions.await();
	}

	@Test
	public void getGivesTheBodyAndSendsTheCookieOfA200OnTheNextRequest() throws Exception
	{
		Script.Call call = call("get", "url", url + "/page");
		assertEquals("success", call.function);
		assertEquals("body of /page", call.args.get("data"));
		// Takes the /page entry so that the next take sees the /missing request.
		received.take();

		call = call("get", "url", url + "/missing");
		assertEquals("error", call.function);
		// For a 404 the error callback is expected to carry "CODE", the code 404 and a des text
		// that names the status.
		assertEquals("CODE", call.args.get("error"));
		assertEquals(404, call.args.get("code"));
		assertTrue(call.args.get("des").toString().contains("404"));
		// A non-200's Set-Cookie is not kept: the cookie is still the first 200's.
		assertEquals("sid=1", received.take()[1]);
		call("get", "url", url + "/page");
		assertEquals("sid=1", received.take()[1]);
	}

	@Test
	public void requestsStartedTogetherEachGetTheirOwnResult() throws Exception
	{
		// Both requests start before any await and use different success names, so each result can
		// be matched to its request whatever order they finish in.
		Script.call(http, "get", Script.dict("url", url + "/first", "success", functions.named("first"), "error", functions.named("error")));
		Script.call(http, "download", Script.dict("url", url + "/second", "path", File.createTempFile("download", ".bin").getPath(),
			"success", functions.named("second"), "error", functions.named("error")));
		Map<String, Object> data = new HashMap<String, Object>();
		for (int i = 0; i < 2; i++) {
			Script.Call call = functions.await();
			// Results are keyed by function name; an error would land under "error" and leave
			// first or second missing.
			data.put(call.function, call.args.get("data"));
		}
		assertEquals("body of /first", data.get("first"));
		// Only the key is checked for second, because download's data is a JSON path, as
		// downloadWritesTheBodyToThePath shows.
		assertTrue(data.containsKey("second"));
	}

	@Test
	public void postSendsThePairsUrlEncodedInUtf8() throws Exception
	{
		Script.call(http, "initPair");
		Script.call(http, "setPair", "name", "签到");
		Script.call(http, "setPair", "note", "a b&c");
		Script.Call call = call("post", "url", url + "/form");
		assertEquals("body of /form", call.args.get("data"));
		String[] request = received.take();
		assertEquals("POST /form", request[0]);
		assertTrue(request[2].startsWith("application/x-www-form-urlencoded"));
		// In the expected body, 签到 is UTF-8 percent-encoded, the space becomes + and & becomes
		// %26, with the pairs in the order they were set.
		assertEquals("name=%E7%AD%BE%E5%88%B0&note=a+b%26c", request[3]);
	}

	@Test
	public void postWithNoActiveNetworkSendsNothing() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		// With no active network the module is expected to report NETWORK_ERROR without sending
		// anything, which received.isEmpty confirms.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Script.Call call = call("post", "url", url + "/form");
		assertEquals("error", call.function);
		assertEquals("NETWORK_ERROR", call.args.get("error"));
		assertTrue(received.isEmpty());
	}

	@Test
	public void postThatCannotConnectGivesTimeOut() throws Exception
	{
		int closedPort;
		// Binding port 0 and then closing the socket leaves a port that nothing listens on, so the
		// connection is refused; post reports that as TIME_OUT with the exception in str.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		Script.Call call = call("post", "url", "http://127.0.0.1:" + closedPort + "/form");
		assertEquals("TIME_OUT", call.args.get("error"));
		assertTrue(call.args.get("str").toString().contains("ConnectException"));
	}

	@Test
	public void uploadSendsThePairsAndTheFile() throws Exception
	{
		File file = File.createTempFile("upload", ".txt");
		Files.write(file.toPath(), "file content".getBytes(UTF_8));
		Script.call(http, "initPair");
		Script.call(http, "setPair", "who", "签到");
		Script.Call call = call("upload", "url", url + "/upload", "path", file.getPath());
		assertEquals("body of /upload", call.args.get("data"));
		String[] request = received.take();
		assertTrue(request[2].startsWith("multipart/form-data"));
		// (?s) lets . match across the line breaks of the multipart body, and the pattern expects
		// the who part before the file part.
		assertTrue(request[3].matches("(?s).*name=\"who\".*签到.*name=\"file\"; filename=\"" + file.getName() + "\".*file content.*"));

		call = call("upload", "url", url + "/missing", "path", file.getPath());
		assertEquals("error", call.function);
		// A 404 on upload is expected to give the literal error "network error!".
		assertEquals("network error!", call.args.get("error"));
	}

	@Test
	public void downloadWritesTheBodyToThePath() throws Exception
	{
		File file = File.createTempFile("download", ".bin");
		Script.Call call = call("download", "url", url + "/file", "path", file.getPath());
		assertEquals("{\"path\":\"" + file.getPath() + "\"}", call.args.get("data"));
		assertEquals("body of /file", new String(Files.readAllBytes(file.toPath()), UTF_8));

		call = call("download", "url", url + "/missing", "path", file.getPath());
		assertEquals("error", call.function);
		// For download, a 404 gives the error "error" and no data.
		assertEquals("error", call.args.get("error"));
		assertNull(call.args.get("data"));
	}
}
