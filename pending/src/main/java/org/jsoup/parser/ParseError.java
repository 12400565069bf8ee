/*
 * Holds a message and a position string and reuses them in several roles: as a parse error
 * rendered as "<position>: message", as an OkHttp Authenticator that sends them as Basic
 * credentials, as a constraint-layout string element, and as a failed Instant parse result that
 * throws. The classId set at construction selects how toString renders the object. The
 * three-argument constructor lets callers choose it freely, while the no-argument one sets it to 2
 * and leaves both strings null.
 */
package org.jsoup.parser;

import android.util.Log;

import androidx.constraintlayout.core.parser.CLElement;
import androidx.constraintlayout.core.parser.CLString;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.time.Instant;
import kotlin.time.InstantFormatException;
import kotlin.time.InstantKt;
import kotlin.time.InstantParseResult;

import okhttp3.Authenticator;
import okhttp3.Challenge;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.platform.Platform;

import okio.Buffer;
import okio.ByteString;

public final class ParseError implements Authenticator, InstantParseResult {

    /** Selects the behaviour of {@link #toString()}: 0 formats a parse error. */
    public final int classId;
    public String errorMsg;
    public String cursorPos;

    public ParseError(CharacterReader r, String errorMsg, Object... args) {
        this.classId = 0;
        // The position is read from the reader at construction, so it records where the reader
        // stood when the error was created, not when it is printed.
        this.cursorPos = r.posLineCol();
        // String.format fills %-style placeholders from args, and a pattern that does not match
        // its arguments throws here.
        this.errorMsg = String.format(errorMsg, args);
    }

    public ParseError(CharacterReader r, String errorMsg) {
        this.classId = 0;
        this.cursorPos = r.posLineCol();
        this.errorMsg = errorMsg;
    }

    public ParseError(int classId, String cursorPos, String errorMsg) {
        this.classId = classId;
        this.cursorPos = cursorPos;
        this.errorMsg = errorMsg;
    }

    public ParseError() {
        this.classId = 2;
    }

    public CLElement asCLElement() {
        // A null cursorPos falls back to the literal "wrap" element and logs errorMsg.
        if (cursorPos != null) {
            return CLString.from(cursorPos);
        } else {
            Log.e("CCL", "DimensionDescription: Null value & symbol for "+errorMsg+". Using WrapContent.");
            return CLString.from("wrap");
        }
    }

    @Override
    public Request authenticate(Route route, Response response)
    {
        Request request = response.request();
        // Already tried these credentials; give up instead of retrying.
        if (request.headers().get("Authorization") != null) {
            return null;
        }
        System.out.println("Authenticating for response: " + response);

        String challengeHeader = null;
        int code = response.code();
        // Only 401 and 407 select a challenge header. Any other code gives an empty challenge
        // list, yet the credential below is still attached.
        if (code == 401) {
            challengeHeader = "WWW-Authenticate";
        } else if (code == 407) {
            challengeHeader = "Proxy-Authenticate";
        }
        List<?> challenges;
        if (challengeHeader == null) {
            challenges = EmptyList.INSTANCE;
        } else {
            Headers headers = response.headers();
            ArrayList<Challenge> parsed = new ArrayList<>();
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                if (challengeHeader.equalsIgnoreCase(headers.name(i))) {
                    Buffer buffer = new Buffer();
                    buffer.writeUtf8(headers.value(i));
                    try {
                        // Each matching header value is parsed into the shared list, and an
                        // EOFException is logged before the loop moves on to the next header.
                        HttpHeaders.readChallengeHeader(buffer, parsed);
                    } catch (EOFException e) {
                        Platform.get().log("Unable to parse challenge", 5, e);
                    }
                }
            }
            challenges = parsed;
        }
        System.out.println("Challenges: " + challenges);

        Charset charset = Charsets.ISO_8859_1;
        // cursorPos acts as the user and errorMsg as the password, joined by a colon, encoded as
        // ISO-8859-1 and then base64. For example, "a" and "b" give "Basic YTpi".
        String credential = "Basic " + new ByteString((cursorPos + ":" + errorMsg).getBytes(charset)).base64();
        return request.newBuilder()
                .header("Authorization", credential)
                .build();
    }

    @Override
    public String toString() {
        switch (classId) {
            case 0:
                // For example, cursorPos "1:5" and errorMsg "Unexpected" give "<1:5>: Unexpected".
                return '<' + cursorPos + ">: " + errorMsg;
            default:
                return super.toString();
        }
    }

    @Override
    public Instant toInstant() {
        // This method never returns normally. errorMsg is passed through truncateForErrorMessage
        // with a limit of 64 before it is quoted.
        throw new InstantFormatException(cursorPos + " when parsing an Instant from \""
                + InstantKt.truncateForErrorMessage(64, errorMsg) + '\"');
    }

}
