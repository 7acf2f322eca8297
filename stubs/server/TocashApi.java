// Stand-in for the fund company's JSON API: the paths of the app's Tocash area.
package server;

class TocashApi {

	static void register(StubServer server) {
	}
}
