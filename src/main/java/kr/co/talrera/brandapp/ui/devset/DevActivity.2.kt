/*
 * Holds four top-level JSON strings with the same shape, each using keys such as title, msg, pUrl,
 * fUrl, nt, batchid and actions. The actions value is itself a JSON array written as a string. A
 * reader must decode the outer object first, then parse the actions string a second time to reach
 * its entries. Nothing in this file parses or reads the values.
 */
package kr.co.talrera.brandapp.ui.devset

/**
 * Built by concatenation with Kotlin escapes, so each \\\" in source becomes \" in the JSON text
 * and decodes to a plain quote inside the actions string. The actions array here has one entry
 * carrying title, url and scrap_rec_idx.
 */
val commonPushPayload = "{\n" +
        "    \"device_token\":\"\",\n" +
        "    \"from\":\"YOUR_SENDER_ID\",\n" +
        "    \"title\" : \"입사지원 접수/열람/발표\",\n" +
        "    \"msg\" : \"(주)잡포털 입사지원 완료! 잡포털님의 좋은 소식을 기대합니다\",\n" +
        "    \"pUrl\" : \"683252582:8247605\",\n" +
        "    \"fUrl\" : \"https://m.jobportal.example/job-search/view?rec_idx=40591697&t_ref=m-main&t_ref_content=SRI_M_050_MAIN_MIX_RCT&t_ref_scnid=811&inner_medium=pattern&inner_source=m-main&inner_campaign=mobile_main_1&inner_term=1\",\n" +
        "    \"nt\" : \"18\",\n" +
        "    \"batchid\" : \"12341234\",\n" +
        "    \"actions\" : \"[{\\\"title\\\" : \\\"스크랩\\\", \\\"url\\\" : \\\"https://m.jobportal.example/scrap-job/list?appmode=need_login\\\", \\\"scrap_rec_idx\\\" : \\\"41674293\\\"}]\"\n" +
        "}"

val test = "{\n" +
        "\t\"actions\": \"[{\\\"title\\\":\\\"지원하기\\\",\\\"url\\\":\\\"/notification/message/push-move?p_type\\u003davatar\\u0026l_url\\u003dL2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNDA1MjA1JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QMV9DVEExXzIwMjExMTMwMTYmdF9yZWZfc2NuaWQ9ODEx\\\"},{\\\"title\\\":\\\"스크랩하기\\\",\\\"url\\\":\\\"/notification/message/push-move?p_type\\u003davatar\\u0026l_url\\u003dL3NjcmFwLWpvYi9saXN0P3NvcnQ9U0QmdG5vdGZfaWQ9YXZhdGFyX1JSUl9UT1AxX0NUQTJfMjAyMTExMzAxNg\\u003d\\u003d\\\",\\\"scrap_rec_idx\\\":\\\"41405205\\\"}]\",\n" +
        "\t\"device_token\": \"YOUR_DEVICE_TOKEN\",\n" +
        "\t\"batchid\": \"avatar_RRR_TOP1_CTA1_2021113016\",\n" +
        "\t\"nt\": \"avatar\",\n" +
        "\t\"msg\": \"가나테크 부문별 경력 / 신입 인재 채용\",\n" +
        "\t\"fUrl\": \"/notification/message/push-move?p_type=avatar&l_url=L2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNDA1MjA1JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QMV9DVEExXzIwMjExMTMwMTYmdF9yZWZfc2NuaWQ9ODEx\",\n" +
        "\t\"pUrl\": \"avatar_v2 : L2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNDA1MjA1JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QMV9DVEExXzIwMjExMTMwMTYmdF9yZWZfc2NuaWQ9ODEx\",\n" +
        "\t\"sound\": \"\",\n" +
        "\t\"title\": \"잡포털 추천\",\n" +
        "\t\"openWindow\": \"\"\n" +
        "}"

var test2 = """
    {
        "actions": "[{\"title\":\"지원하기\",\"url\":\"\/notification\/message\/push-move?p_type\\u003davatar\\u0026l_url\\u003dL2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNzI2NDQ4JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QNF9DVEExXzIwMjExMjAxMTEmdF9yZWZfc2NuaWQ9ODEx\"},{\"title\":\"스크랩하기\",\"url\":\"\/notification\/message\/push-move?p_type\\u003davatar\\u0026l_url\\u003dL3NjcmFwLWpvYi9saXN0P3NvcnQ9U0QmdG5vdGZfaWQ9YXZhdGFyX1JSUl9UT1A0X0NUQTJfMjAyMTEyMDExMQ\\u003d\\u003d\",\"scrap_rec_idx\":\"41726448\"}]",
        "device_token": "YOUR_DEVICE_TOKEN",
        "batchid": "avatar_RRR_TOP4_CTA1_2021120111",
        "nt": "avatar",
        "msg": "다라소프트 하반기 대공채 (신입\/경력사원 영입)",
        "fUrl": "\/notification\/message\/push-move?p_type=avatar&l_url=L2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNzI2NDQ4JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QNF9DVEExXzIwMjExMjAxMTEmdF9yZWZfc2NuaWQ9ODEx",
        "pUrl": "avatar_v2:L2pvYi1zZWFyY2gvdmlldz9yZWNfaWR4PTQxNzI2NDQ4JnRub3RmX2lkPWF2YXRhcl9SUlJfVE9QNF9DVEExXzIwMjExMjAxMTEmdF9yZWZfc2NuaWQ9ODEx",
        "sound": "",
        "title": "잡포털 추천",
        "openWindow": ""
    }
            """.trimIndent()

/**
 * Here actions holds an empty array, so parsing the inner string yields zero entries. Each \\/ in
 * source reaches the JSON as \/ and decodes to /.
 */
var test3 = "{\n" +
        "\t\"actions\": \"[]\",\n" +
        "\t\"device_token\": \"YOUR_DEVICE_TOKEN\",\n" +
        "\t\"batchid\": \"mento_remind_15m_2023031609\",\n" +
        "\t\"nt\": \"mento_remind_15m\",\n" +
        "\t\"msg\": \"대화 시작 15분 전이에요. 대화방에 미리 입장해주세요.\",\n" +
        "\t\"fUrl\": \"\\/notification\\/message\\/push-move?p_type=mento_remind_15m&l_url=L2FwcC1saW5rL2dvLW1lbnRvcmluZy1yb29tP2NoYXRJZHg9MjE3JnRfcmVmPXB1c2gmdF9yZWZfY29udGVudD1tZW50b19yZW1pbmRfMTVtJnRub3RmX2lkPW1lbnRvX3JlbWluZF8xNW1fMjAyMzAzMTYwOQ==\",\n" +
        "\t\"pUrl\": \"mentor:L2FwcC1saW5rL2dvLW1lbnRvcmluZy1yb29tP2NoYXRJZHg9MjE3JnRfcmVmPXB1c2gmdF9yZWZfY29udGVudD1tZW50b19yZW1pbmRfMTVtJnRub3RmX2lkPW1lbnRvX3JlbWluZF8xNW1fMjAyMzAzMTYwOQ==\",\n" +
        "\t\"login\": \"\",\n" +
        "\t\"title\": \"대화방에 입장해주세요\",\n" +
        "\t\"openWindow\": \"\"\n" +
        "}"
