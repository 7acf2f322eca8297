// Stand-in for the fund company's JSON API: the paths of the app's Login area.
package server;

class LoginApi {

	static void register(StubServer server) {
	}
}
