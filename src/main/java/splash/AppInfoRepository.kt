/*
 * Holds the API service that app info fetching calls through.
 */
package splash

import app.api.ApiService

class AppInfoRepository(val api: ApiService)
