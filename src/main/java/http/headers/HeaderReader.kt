package http.headers

import okio.BufferedSource
import java.io.EOFException
import okhttp3.Headers

/**
 * Reads HTTP header lines from a source, up to a fixed total size limit.
 */
internal class HeaderReader(
	private val source: BufferedSource
) {
	private var headerLimit = HTTP_MAX_HEADER_SIZE

	@Throws(EOFException::class)
	fun readHeaders(): Headers {
		val result = Headers.Builder()
		while (true) {
			val line = readLine()
			// A blank line ends the header block.
			if (line.isEmpty()) break
			okhttp3.internal.addHeaderLenient(result, line)
		}
		return result.build()
	}

	@Throws(EOFException::class)
	fun readLine(): String {
		// Read one line from the source; its length counts against the remaining limit.
		val line = source.readUtf8LineStrict(headerLimit)
		// One limit covers every line this reader reads, so all header lines together stay within
		// 262144.
		headerLimit -= line.length
		return line
	}

	companion object {
		private const val HTTP_MAX_HEADER_SIZE = 262144L
	}
}
