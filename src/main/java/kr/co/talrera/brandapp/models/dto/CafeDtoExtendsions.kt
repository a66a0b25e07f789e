/*
 * Converts cafe remote response models into DTOs through extension functions and derives a profile
 * state from a profile program DTO. Outer converters such as toBannerDto, toCafeProgramDto,
 * toProfileProgramDto and toCafesDto copy cd and msg, then hand nested objects to the smaller
 * converters. A whole response tree therefore maps in a single call. Where the source uses safe
 * calls, a null nested object or list stays null rather than becoming an empty value.
 */
package kr.co.talrera.brandapp.models.dto

import java.util.Locale

import kr.co.talrera.brandapp.models.dto.cafe.BannerDataDto
import kr.co.talrera.brandapp.models.dto.cafe.CafeBannerDto
import kr.co.talrera.brandapp.models.dto.cafe.CafeDataDto
import kr.co.talrera.brandapp.models.dto.cafe.CafeProgramDto
import kr.co.talrera.brandapp.models.dto.cafe.CafesDto
import kr.co.talrera.brandapp.models.dto.cafe.ProgramDataDto
import kr.co.talrera.brandapp.models.remote.response.cafe.BannerData
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeBannerResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeData
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileState
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgram
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgramResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafesResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.ProgramData

/**
 * Branches are tested in a fixed order and the first match wins: login, then member type, then
 * profile and year, then application status. For example, loginYn "y", memGb "p", hasProfile "Y",
 * isAvailableYear "y" and cafeUseStatus "ready" give ApplyReady. The same input with hasProfile
 * null gives HasNotProfile.
 */
fun CafeProfileProgramDto.state(): CafeProfileState {
    // The literal comes first in each comparison, so a null field never equals it. A null loginYn
    // therefore yields NotLoggedIn.
    return if ("y" != loginYn) {
        CafeProfileState.NotLoggedIn
    } else if ("c" == memGb) {
        CafeProfileState.CompanyMember
    } else if ("y" != hasProfile?.lowercase(Locale.ROOT)) {
        CafeProfileState.HasNotProfile
    } else if ("y" != isAvailableYear) {
        CafeProfileState.IsNotAvailableYear
    } else if ("n" == cafeUseStatus) {
        CafeProfileState.BeforeApply
    } else if ("ready" == cafeUseStatus) {
        CafeProfileState.ApplyReady
    } else if ("reject" == cafeUseStatus) {
        CafeProfileState.ApplyReject
    } else if ("approval" == cafeUseStatus) {
        CafeProfileState.ApplyApproval
    } else {
        CafeProfileState.Else
    }
}

fun BannerData.CafeBottomImage.toCafeBottomImage() : BannerDataDto.CafeBottomImageDto =
    BannerDataDto.CafeBottomImageDto(
        imgAlt = imgAlt,
        imgSrc = imgSrc,
        linkUrl = linkUrl,
        title = title,
        contents = contents
    )

/**
 * Elements of the top lists may be null and stay null in place, so each mapped list keeps its size
 * and order.
 */
fun BannerData.toBannerData(): BannerDataDto = BannerDataDto(
        cafeTopCard = cafeTopCard?.map { it?.toCafeTopCard() },
        cafeTopText = cafeTopText?.map { it?.toCafeTopText() },
        cafeBottomImage = cafeBottomImage?.toCafeBottomImage()
    )

fun CafeBannerResponse.toBannerDto(): CafeBannerDto = CafeBannerDto(
        cd = cd,
        bannerData = bannerData?.toBannerData(),
        msg = msg
    )

fun BannerData.CafeTopCard.toCafeTopCard(): BannerDataDto.CafeTopCardDto =
    BannerDataDto.CafeTopCardDto(
        imgAlt = imgAlt,
        imgSrc = imgSrc,
        linkUrl = linkUrl,
        title = title,
        contents = contents
    )

fun BannerData.CafeTopText.toCafeTopText(): BannerDataDto.CafeTopTextDto =
    BannerDataDto.CafeTopTextDto(
        linkUrl = linkUrl,
        title = title
    )

/**
 * A field-for-field copy; no value is changed, trimmed or defaulted.
 */
fun CafeData.toCafeDataDto() : CafeDataDto = CafeDataDto(
        address = address,
        addressDetails = addressDetails,
        attachFileIdx = attachFileIdx,
        attachFilePath = attachFilePath,
        convenientFacility = convenientFacility,
        holidays = holidays,
        newAddressF1 = newAddressF1,
        openTime = openTime,
        placeIdx = placeIdx,
        placeNm = placeNm,
        placeStatusCd = placeStatusCd,
        tag = tag,
        tel = tel,
        url = url,
        zipcode = zipcode,
    )

/**
 * Each programData element goes through toProgramDataDto, and null elements stay null at their
 * positions.
 */
fun CafeProgramResponse.toCafeProgramDto() : CafeProgramDto = CafeProgramDto(
        cd = cd, programData = programData?.map { it?.toProgramDataDto() }, msg = msg
    )

/**
 * Copies all seven fields unchanged; five of them are the inputs that state() reads.
 */
fun CafeProgram.toCafeProfileProgramDto() : CafeProfileProgramDto =
            CafeProfileProgramDto(
            cafeUseStatus = cafeUseStatus,
            loginYn = loginYn,
            memGb = memGb,
            memIdx = memIdx,
            userNm = userNm,
            hasProfile = hasProfile,
            isAvailableYear = isAvailableYear
        )

fun CafeProfileResponse.toProfileProgramDto() : CafeProfileDto =
            CafeProfileDto(cd = cd, msg = msg, cafeProgram = cafeProgram?.toCafeProfileProgramDto())

fun ProgramData.toProgramDataDto() = ProgramDataDto(
        announcedDt = announcedDt,
        applyCnt = applyCnt,
        applyEndDt = applyEndDt,
        applyStartDt = applyStartDt,
        attachFileIdx = attachFileIdx,
        attachFilePath = attachFilePath,
        companyNm = companyNm,
        limitCnt = limitCnt,
        mcomIdx = mcomIdx,
        programAddress = programAddress,
        programIdx = programIdx,
        programNm = programNm,
        programStatusCd = programStatusCd,
        programType = programType,
        programTypeNm = programTypeNm,
        progressEndDt = progressEndDt,
        progressStartDt = progressStartDt,
        selectType = selectType
    )

/**
 * Unlike the other list conversions, cafeData is mapped without a safe call, so it and its
 * elements are treated as non-null.
 */
fun CafesResponse.toCafesDto() = CafesDto(cd = cd, cafeData = cafeData.map { it.toCafeDataDto() }, msg = msg)
