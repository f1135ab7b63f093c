/*
 * Holds the state of the fortune main screen for FortuneMainActivity, which writes to it as well
 * as reading from it. The repository and preferences are public so the activity can call them
 * directly. The two LiveData fields carry screen content, and events carries one-off messages that
 * the activity turns into toasts.
 */
package com.news.base.ui.fortune

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.news.base.network.pojo.HotKeywordsDTO
import com.news.base.network.pojo.MenuDTO
import app.fortunemain.FortuneMainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui.StringResource

@HiltViewModel
class FortuneMainViewModel @Inject constructor(
    val repository: FortuneMainRepository,
    val pref: AppPreferences
) : ViewModel() {

    /**
     * Both are filled by the activity, not by this class: menus from the repository call and
     * hotKeywords from a sample of KEYWORDS.
     */
    val menus = MutableLiveData<List<MenuDTO>>()
    val hotKeywords = MutableLiveData<HotKeywordsDTO>()

    /**
     * Holds string resource ids, such as the network error, which the activity resolves and shows
     * as short toasts.
     */
    val events = SingleLiveEvent<StringResource>()

    companion object {
        // Internal so the activity in the same module can shuffle it and take 10 entries for the
        // keyword list.
        internal val KEYWORDS = listOf(
            "가족", "남편", "부모", "어머니", "조부모", "임산부", "연예인", "눈썹",
            "머리", "발", "수염", "얼굴", "엉덩이", "피", "소변", "글씨", "누워있는 꿈",
            "구경하는 꿈", "수영", "잠자는 꿈", "질병", "손가락", "비행기", "기차",
            "배", "돈", "침대", "이불", "베개", "거울", "바늘", "실", "가락지", "고기",
            "물고기", "돼지고기", "계란", "채소", "약초", "술", "밥", "약", "마시는 꿈", "국",
            "용", "뱀", "원숭이", "개", "말", "소", "돼지", "토끼", "닭", "병아리", "해",
            "달", "하늘", "별", "바다", "강", "호수", "바람", "지진", "홍수", "해일",
            "화산", "빨간색", "파란색", "데이트", "연인", "아내", "색깔", "숫자", "복권",
            "전쟁", "무기", "칼", "총", "창", "도망치는 꿈", "도둑", "절벽", "곰", "연애",
            "고래", "죽는 꿈", "거북이", "태몽", "똥", "오줌", "떨어지는 꿈", "여행", "폭행",
            "때리는 꿈", "우는 꿈", "사고", "다치는 꿈", "무덤", "시체", "부처"
        )
    }
}
