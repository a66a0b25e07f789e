// The notice centre's endpoints of the servers' stand-in (a StubServer Part): GET /noti/my/banner, the event banner on
// top of the centre (data.notif_top_banner; none while no event runs), and GET /noti/settings/push, the device's push
// agreement flag by flag, each "y" once the device agreed to all (POST /noti/settings/push push_all_yn=y), else "n".
package kr.co.talrera.brandapp.host.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NoticeApi implements StubServer.Part {
    /** The flags of data.push_notification and data.push_extend. */
    private static final List<String> NOTIFICATION = List.of("push_all_yn", "push_company_contents",
            "push_company_recommend", "push_favorite_company_bbs", "push_keyword_yn", "push_live_all_yn", "push_live_event",
            "push_live_publish", "push_live_publish_college", "push_live_publish_high", "push_live_publish_univ",
            "push_match_all_yn", "push_match_avata", "push_match_cbonds", "push_match_certificate", "push_match_info",
            "push_match_nbonds", "push_match_pro", "push_notice_yn", "push_personage_all_yn", "push_personage_interview_regi",
            "push_personage_resume_regi", "push_personage_scrap_regi", "push_rec_info", "push_recruitapply_cancel",
            "push_recruitapply_complete", "push_reply_all_yn", "push_reply_info", "push_reply_info_apply",
            "push_reply_info_vote", "push_resume_all_yn", "push_resume_close", "push_resume_open", "push_resume_publish",
            "push_scrap_all_yn", "push_scrap_day_close", "push_scrap_mail_close", "push_scrap_modify_contents",
            "push_scrap_reopen", "push_scrap_yesterday", "push_sound_yn", "push_talent_open"),
            EXTEND = List.of("push_activity", "push_change_info", "push_cp_question", "push_msg_talentpool",
                    "push_recruitapply_close", "push_remote_logout", "push_review_yn", "push_svq_yn", "push_talent_pool_recomm");

    private final StubServer server;
    /** The running event's banner (title, img_src, link_url); null: no event. */
    private Map<String, String> banner = new LinkedHashMap<>(Map.of("title", "알림 받고 이벤트 참여하기",
            "img_src", "https://brandapp-m.jobboard.example/api/v2/image?width=160&height=120",
            "link_url", "https://brandapp-m.jobboard.example/event/notice"));
    /** The cd a path answers other than "99" (success). */
    private final Map<String, String> cds = new HashMap<>();

    public NoticeApi(StubServer server) {
        this.server = server;
    }

    public synchronized NoticeApi banner(Map<String, String> banner) {
        this.banner = banner;
        return this;
    }

    public synchronized NoticeApi cd(String path, String cd) {
        cds.put(path, cd);
        return this;
    }

    @Override
    public synchronized Object api(String call, Map<String, String> form, StubServer.Exchange x) {
        Map<String, Object> data = new LinkedHashMap<>();
        switch (call) {
            case "GET /noti/my/banner":
                data.put("notif_top_banner", banner);
                break;
            case "GET /noti/settings/push":
                String yn = server.pushAgreement(form.get("device_token"));
                data.put("push_notification", flags(NOTIFICATION, yn));
                data.put("push_extend", flags(EXTEND, yn));
                break;
            default:
                return null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        String cd = cds.getOrDefault(x.path, "99");
        answer.put("cd", cd);
        answer.put("msg", cd.equals("99") ? "success" : "오류가 발생했습니다.");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, String> flags(List<String> names, String yn) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String n : names) m.put(n, yn);
        return m;
    }
}
