/*
 * Holds canned JSON responses as raw strings, kept as fields of a companion object so callers read
 * them without an instance. The recommendation, login and service-check bodies share one shape and
 * differ in respCd ("200", "300", "400"); only the "200" body carries a notice and a recommend
 * list. The four audio chat bodies share one shape and vary on two switches: selMemRole (ROLE001
 * or ROLE002) and whether linkKeyNo is null or filled. The date and key fields are spliced into
 * those bodies when the companion object is initialized.
 */
package kr.co.talrera.brandapp.constants

class ResponseMocks {
    companion object {
        /**
         * Lists twelve recommend entries, each with "end" and "scrap" set to "n", under a notice
         * with title, due, link and type.
         */
        val recommendResponseMocks = """{"result":{"respCd":"200","msg":"","notice":{"title":"aa","due":"~3/5(목)","link":"https://m.jobsite.example/job-search/company-info-view?csn=OG5hVndNZlgvMithNm1QSkJBRHVQQT09&searchword=삼성&searchType=search&appmode=invisible_toolbar","type":"baa"},"recommend":[{"idx":"39833136","company":"(주)가나식품","title":"마케팅 커뮤니케이션, 전략소싱팀 채용","end":"n","scrap":"n"},{"idx":"39780865","company":"(주)다라정보","title":"모바일 지원팀(사무직) 신입사원 모집","end":"n","scrap":"n"},{"idx":"39831132","company":"마바증권(주)","title":"리서치/해외주식운영/고객센터 채용","end":"n","scrap":"n"},{"idx":"39827838","company":"아자렌탈(주)  ","title":"[아자렌탈] 2021년 각 부문 신입/경력사원 채용","end":"n","scrap":"n"},{"idx":"39815037","company":"차카기업(주)","title":"2021년 상반기 공개채용","end":"n","scrap":"n"},{"idx":"39812476","company":"(주)타파테크","title":"[타파테크 및 관계사] 각 부문 신입 및 경력사원 모집","end":"n","scrap":"n"},{"idx":"39811928","company":"(주)하늘가구","title":"2021 고객지원 부문 경력사원 공개채용","end":"n","scrap":"n"},{"idx":"39811048","company":"(주)가람은행","title":"2021년 상반기 가람은행 일반직 신입행원 특별 수시채용","end":"n","scrap":"n"},{"idx":"39802341","company":"나래화학(주)","title":"나래화학, 안전/환경 관리자 모집","end":"n","scrap":"n"},{"idx":"39790619","company":"한빛개발은행","title":"한빛개발은행 2021년 하반기 신입행원(5급) 채용","end":"n","scrap":"n"},{"idx":"39774609","company":"(주)온누리페이","title":"IT본부 개발운영팀 경력직원 모집","end":"n","scrap":"n"},{"idx":"39780920","company":"누리무역(주)","title":"일본계법인 영업부/관리부 채용","end":"n","scrap":"n"}]}}"""
        /**
         * Same envelope as the recommendation body but with an empty notice object and an empty
         * recommend array.
         */
        val loginResponseMocks = """{"result":{"respCd":"300","msg":"","notice":{},"recommend":[]}}"""
        val serviceCheckMocks = """{"result":{"respCd":"400","msg":"","notice":{},"recommend":[]}}"""
        /**
         * These template inputs are declared before the bodies that use them because companion
         * properties initialize in declaration order, and a later non-const val would still be
         * unset when read. The start and end are 20 minutes apart.
         */
        val chatStartDt: String = "2023-02-23 11:10:00"
        val chatEndDt: String = "2023-02-23 11:30:00"
        /**
         * Spliced between quotes, so the bodies carry it as a JSON string, never as JSON null.
         */
        val lastLeveDtm: String = ""
        val linkKeyNo = "10000-ClwFv-KDC2w"
        /**
         * In the triple-quoted string, \n stays as a backslash and n, so a JSON parser turns it
         * into a newline inside questionPaper. chatRemainderTime 1800000 is 30 minutes in
         * milliseconds.
         */
        val audioMentorNotLinkKeyNoResponseMocks =
            """{"cd":99,"success":true,"msg":"성공","data":{"dialogIdx":1234,"chatIdx":1111,"linkKeyNo":null,"mentorIdx":"1234","mentorNickName":"홍길동","mentorCompanyName":"예시회사","menteeIdx":"12494570","menteeNickName":"김철수","selMemRole":"ROLE001","chatStartDt":"$chatStartDt","chatEndDt":"$chatEndDt","chatStatus":"CORSRM006","chatRealStartDt":null,"chatRealEndDt":null,"chatRemainderTime":1800000,"systemAlertText":"멘티 기다리는중","questionPaper":"안녕하세요 저는 기획자 이영희입니다.\n저는 당근과 포도를 좋아합니다.\n\nOOO 회사에서 OOO 직무로 일하고 있습니다.\n직무를 변경하고 싶은데, 앞으로 서비스 기획을 시작하려면 무엇부터 해야할까요?\n 답변 해주시면 감사하겠습니다.\n","memo":null,"lastLeveDtm":"$lastLeveDtm"}}"""
        /**
         * Identical to the previous body except linkKeyNo, which holds the value of linkKeyNo
         * instead of null.
         */
        val audioMentorResponseMocks =
            """{"cd":99,"success":true,"msg":"성공","data":{"dialogIdx":1234,"chatIdx":1111,"linkKeyNo":"$linkKeyNo","mentorIdx":"1234","mentorNickName":"홍길동","mentorCompanyName":"예시회사","menteeIdx":"12494570","menteeNickName":"김철수","selMemRole":"ROLE001","chatStartDt":"$chatStartDt","chatEndDt":"$chatEndDt","chatStatus":"CORSRM006","chatRealStartDt":null,"chatRealEndDt":null,"chatRemainderTime":1800000,"systemAlertText":"멘티 기다리는중","questionPaper":"안녕하세요 저는 기획자 이영희입니다.\n저는 당근과 포도를 좋아합니다.\n\nOOO 회사에서 OOO 직무로 일하고 있습니다.\n직무를 변경하고 싶은데, 앞으로 서비스 기획을 시작하려면 무엇부터 해야할까요?\n 답변 해주시면 감사하겠습니다.\n","memo":null,"lastLeveDtm":"$lastLeveDtm"}}"""
        /**
         * Mirrors the null-linkKeyNo body above with selMemRole ROLE002 in place of ROLE001.
         */
        val audioMenteeNotLinkKeyNoResponseMocks =
            """{"cd":99,"success":true,"msg":"성공","data":{"dialogIdx":1234,"chatIdx":1111,"linkKeyNo":null,"mentorIdx":"1234","mentorNickName":"홍길동","mentorCompanyName":"예시회사","menteeIdx":"12494570","menteeNickName":"김철수","selMemRole":"ROLE002","chatStartDt":"$chatStartDt","chatEndDt":"$chatEndDt","chatStatus":"CORSRM006","chatRealStartDt":null,"chatRealEndDt":null,"chatRemainderTime":1800000,"systemAlertText":"멘티 기다리는중","questionPaper":"안녕하세요 저는 기획자 이영희입니다.\n저는 당근과 포도를 좋아합니다.\n\nOOO 회사에서 OOO 직무로 일하고 있습니다.\n직무를 변경하고 싶은데, 앞으로 서비스 기획을 시작하려면 무엇부터 해야할까요?\n 답변 해주시면 감사하겠습니다.\n","memo":null,"lastLeveDtm":"$lastLeveDtm"}}"""
        val audioMenteeResponseMocks =
            """{"cd":99,"success":true,"msg":"성공","data":{"dialogIdx":1234,"chatIdx":1111,"linkKeyNo":"$linkKeyNo","mentorIdx":"1234","mentorNickName":"홍길동","mentorCompanyName":"예시회사","menteeIdx":"12494570","menteeNickName":"김철수","selMemRole":"ROLE002","chatStartDt":"$chatStartDt","chatEndDt":"$chatEndDt","chatStatus":"CORSRM006","chatRealStartDt":null,"chatRealEndDt":null,"chatRemainderTime":1800000,"systemAlertText":"멘티 기다리는중","questionPaper":"안녕하세요 저는 기획자 이영희입니다.\n저는 당근과 포도를 좋아합니다.\n\nOOO 회사에서 OOO 직무로 일하고 있습니다.\n직무를 변경하고 싶은데, 앞으로 서비스 기획을 시작하려면 무엇부터 해야할까요?\n 답변 해주시면 감사하겠습니다.\n","memo":null,"lastLeveDtm":"$lastLeveDtm"}}"""
        /**
         * Success envelope with an empty data object and none of the chat fields.
         */
        val enterRoomUpdateResponseMocks = """{"cd":99,"success":true,"msg":"성공","data":{}}"""
        /**
         * Fixed at true. As a val, it cannot be switched at runtime.
         */
        val mentorMode = true
    }
}
