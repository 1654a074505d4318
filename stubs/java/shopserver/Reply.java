/* Part of the stand-in server for the app's three hosts, for tests and the start command (see ShopServer). */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/** What a route answers: status, content type, body, and a Location for redirects. */
final class Reply {
    final int status;
    final String type;
    final byte[] body;
    String location;

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", JSON.toJSONBytes(o,
                SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect));
    }
}
