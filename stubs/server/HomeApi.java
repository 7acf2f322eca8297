// Stand-in for the fund company's JSON API: the paths of the app's Home area.
package server;

class HomeApi {

	static void register(StubServer server) {
	}
}
