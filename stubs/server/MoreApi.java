// Stand-in for the fund company's JSON API: the paths of the app's More area.
package server;

class MoreApi {

	static void register(StubServer server) {
	}
}
