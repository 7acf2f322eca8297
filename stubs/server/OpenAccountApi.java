// Stand-in for the fund company's JSON API: the paths of the app's OpenAccount area.
package server;

class OpenAccountApi {

	static void register(StubServer server) {
	}
}
