// The web app's server for the bridge's uploads (webBaseUrl() + FrameworkConst.API_*_UPLOAD): the host's part, beside
// StubServer. A multipart POST keeps its text parts (returnType, photo_original_src, img_type, attach_total_size,
// file_name) in the call's form (StubServer.received(path)), with the file's name and size; the file is kept and served
// back at the answer's link (GET /upload/files/<uniq_id>). The answers carry the fields of AttachFileUploadResponseModel,
// ProfilePhotoUploadResponseModel and ResumePhotoUploadResponseModel.
package kr.co.talrera.brandapp.host.server;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class WebApi implements StubServer.Part {
    private final Map<String, byte[]> files = new HashMap<>();

    public WebApi(StubServer server) {
    }

    @Override
    public synchronized Object api(String call, Map<String, String> form, StubServer.Exchange x) throws Exception {
        if (call.startsWith("GET /upload/files/")) {
            byte[] file = files.get(x.path.substring("/upload/files/".length()));
            return file == null ? null : StubServer.send(x, 200, "application/octet-stream", file);
        }
        if (!call.startsWith("POST /api/upload/")) return null;
        String type = String.valueOf(x.header("Content-Type"));
        MediaType media = MediaType.parse(type);
        if (media == null || media.parameter("boundary") == null) return StubServer.send(x, 400, "text/plain", "not multipart");
        byte[] file = null;
        String fileName = null;
        try (MultipartReader reader = new MultipartReader(new Buffer().write(x.body), media.parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                String name = attribute(disposition, "name"), filename = attribute(disposition, "filename");
                if (filename != null) {
                    fileName = URLDecoder.decode(filename, UTF_8);
                    file = part.body().readByteArray();
                    form.put("file_part", name);
                } else {
                    form.put(name, part.body().readUtf8());
                }
            }
        }
        if (file == null) return StubServer.send(x, 400, "text/plain", "no file");
        String id = UUID.randomUUID().toString().replace("-", ""), link = "https://" + x.host + "/upload/files/" + id;
        files.put(id, file);
        form.put("file", fileName);
        form.put("file_size", String.valueOf(file.length));
        switch (x.path) {
            case "/api/upload/attach-file": {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("uniq_id", id);
                a.put("reg_dt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                a.put("upload_item", "attach_file");
                a.put("file_nm", form.getOrDefault("file_name", fileName));
                a.put("file_type", fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "");
                a.put("filename", id);
                a.put("filename_real", fileName);
                a.put("file_link", link);
                a.put("file_size", file.length);
                a.put("result", "success");
                a.put("need_download", "n");
                return a;
            }
            case "/api/upload/profile-photo":
                return Map.of("status", "success", "msg", "", "path", link);
            case "/api/upload/resume-photo":
                return Map.of("result", link, "msg", "");
            default:
                return null;
        }
    }

    private static String attribute(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }
}
