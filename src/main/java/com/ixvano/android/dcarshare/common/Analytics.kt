/*
 * Holds the fixed strings used to describe tracked user actions, grouped into four nested holders:
 * event names, labels for the element or context of an action, parameter keys, and screen names.
 * Nothing here runs or keeps state, so there is no call order to respect, and callers read the
 * constants directly, as in Analytics.Event.SEARCH_CLICK. Most values are finished text. A few
 * contain %s or %d placeholders and only become usable after String.format fills them. Many label
 * values end in a hyphen and a context suffix, and several of those suffixes equal ScreenName
 * values, so some strings are tied together only by matching text.
 */
package com.ixvano.android.dcarshare.common

/**
 * Acts only as a namespace. It declares no properties or functions of its own, and its four nested
 * classes are not inner, so reading any constant needs no Analytics instance.
 */
class Analytics {
    /**
     * Event names are lowercase ASCII words joined by underscores, unlike the Japanese text in
     * Label and ScreenName. Renaming a value changes the identifier that every caller sends for
     * that event.
     */
    class Event {
        /**
         * The constants sit in a companion object because const val is only allowed at top level
         * or inside an object. As compile-time constants, their values are copied into each
         * calling class when it is compiled, so after editing one, every module that reads it must
         * be rebuilt before it sends the new text.
         */
        companion object {
            /**
             * ホーム画面表示
             */
            const val HOME_SCREEN_VIEW = "home_screen_view"

            /**
             * 詳細検索
             */
            const val DETAIL_SEARCH = "detail_search"

            /**
             * 利用車選択
             */
            const val USE_CAR_CLICK = "use_car_click"

            /**
             * リンク押下
             */
            const val LINK_CLICK = "link_click"

            /**
             * 検索
             */
            const val SEARCH_CLICK = "search_click"
            /**
             * 検索(詳細検索ON)
             */
            const val SEARCH_CLICK_BUSINESS_OPERATOR_ON = "search_click_business_operator_on"
            /**
             * Each search filter has exactly one ON name and one OFF name in this holder. Each
             * value is built as the SEARCH_CLICK value, an underscore, the filter words, then _on
             * or _off.
             */
            const val SEARCH_CLICK_KODAWARI_ON = "search_click_kodawari_on"
            /**
             * The third member of the ON set. Like the other two, it shares the search_click_
             * prefix with the base SEARCH_CLICK event, so a prefix match on search_click also
             * catches every ON and OFF variant.
             */
            const val SEARCH_CLICK_AVAILABLE_CARS_ON = "search_click_available_cars_on"
            /**
             * 検索(詳細検索OFF)
             */
            const val SEARCH_CLICK_BUSINESS_OPERATOR_OFF = "search_click_business_operator_off"
            /**
             * The OFF counterpart of SEARCH_CLICK_KODAWARI_ON; the two values differ only in the
             * final _off versus _on.
             */
            const val SEARCH_CLICK_KODAWARI_OFF = "search_click_kodawari_off"
            /**
             * The OFF counterpart of SEARCH_CLICK_AVAILABLE_CARS_ON. It completes three ON/OFF
             * pairs, one per filter word.
             */
            const val SEARCH_CLICK_AVAILABLE_CARS_OFF = "search_click_available_cars_off"

            /**
             * 検索(ヘッダー)種別把握用
             */
            const val SEARCH_CLICK_CATEGORY = "search_click_category"

            /**
             * 人員(ヘッダー)
             */
            const val SEARCH_CLICK_CAPACITY = "search_click_capacity"

            /**
             * プッシュ開封
             */
            const val PUSH_OPEN = "push_open"
            /**
             * 他アプリ・他画面から起動
             */
            const val OTHER_CLICK = "other_click"
        }
    }

    /**
     * Label values are display-style Japanese text. Many read as an action, a hyphen, and then the
     * screen or context, such as 次へ-チュートリアル（トップ）. Several labels differ only in that suffix, so a
     * consumer that strips the text after the hyphen will merge them.
     */
    class Label {
        /**
         * The same text can appear in different holders. HOME_DETAIL_SEARCH holds the same text as
         * ScreenName.DETAIL_SEARCH, and DRAWER_ABOUT_APP holds the same text as
         * ScreenName.ABOUT_APP, so only the field a value is sent in tells them apart.
         */
        companion object {
            /**
             * WebView
             *
             * 再読み込み
             */
            const val WEB_VIEW_RELOAD = "再読み込み-web"
            /**
             * 強制停止
             *
             * 再読み込み
             */
            const val FORCE_STOP_RELOAD = "再読み込み-強制停止"
            /**
             * 位置情報許可
             */
            const val LOCATION_ALLOW = "位置情報許可"
            /**
             * 位置情報不許可
             */
            const val LOCATION_DENY = "位置情報不許可"
            /**
             * カメラ許可
             */
            const val CAMERA_ALLOW = "カメラ許可"
            /**
             * 圏外
             *
             * 再読み込み
             */
            const val OUT_OF_SERVICE_RELOAD = "再読み込み-圏外"

            /**
             * フッター
             *
             * ログイン
             */
            const val FOOTER_LOGIN = "ログイン-ホーム"

            /**
             * ログイン/発行する
             */
            const val DRAWER_LOGIN = "ログイン/発行する"

            /**
             * 別のdアカウントでログイン
             */
            const val DRAWER_LOGIN_ANOTHER = "別のdアカウントでログイン"

            /**
             * フッター
             *
             * 会員登録
             */
            const val FOOTER_REGISTRATION = "会員登録"
            /**
             * 緊急のお知らせ
             *
             * 緊急のお知らせ
             */
            const val NOTICE = "緊急のお知らせ"
            /**
             * 緊急のお知らせ
             *
             * 緊急のお知らせ（閉じる）
             */
            const val NOTICE_CLOSE = "緊急のお知らせ_閉じる"
            /**
             * 通知（ヘッダー）
             *
             * 通知
             */
            const val HEADER_INFORMATION = "通知"
            /**
             * dポイント（ヘッダー）
             *
             * dポイント
             */
            const val HEADER_D_POINT = "dポイント"
            /**
             * キャンペーン（ヘッダー）
             *
             * キャンペーン
             */
            const val HEADER_CAMPAIGN = "キャンペーン"
            /**
             * 予約・履歴
             *
             * 予約・履歴
             */
            const val HEADER_RESERVATION = "予約・履歴"
            /**
             * メニュー
             *
             * メニュー
             */
            const val HEADER_MENU = "メニュー"

            /**
             * グローバルメニュー
             *
             * マイページ
             */
            const val DRAWER_MY_PAGE = "マイページ"
            /**
             * グローバルメニュー
             *
             * ゲスト予約の確認
             */
            const val DRAWER_GUEST = "ゲスト予約の確認"
            /**
             * グローバルメニュー
             *
             * レンタカーゲスト予約
             */
            const val DRAWER_GUEST_EXPLAIN = "レンタカーゲスト予約"
            /**
             * グローバルメニュー
             *
             * dアカウント
             */
            const val DRAWER_D_ACCOUNT = "dアカウント"

            //region カレコ
            /**
             * グローバルメニュー
             *
             * ご利用ガイド-カレコ
             */
            const val DRAWER_GUIDE_CARECO = "ご利用ガイド-カレコ"

            /**
             * グローバルメニュー
             *
             * 保険・補償-カレコ
             */
            const val DRAWER_INSURANCE_CARECO = "保険・補償-カレコ"

            /**
             * グローバルメニュー
             *
             * 料金表-カレコ
             */
            const val DRAWER_PAYMENT_CARECO = "料金表-カレコ"

            /**
             * グローバルメニュー
             *
             * 給油ガイド-カレコ
             */
            const val DRAWER_REFUELING_CARECO = "給油ガイド-カレコ"
            //endregion
            //region カリテコ
            /**
             * グローバルメニュー
             *
             * ご利用ガイド-カリテコ
             */
            const val DRAWER_GUIDE_CARITECO = "ご利用ガイド-カリテコ"

            /**
             * グローバルメニュー
             *
             * 保険・補償-カリテコ
             */
            const val DRAWER_INSURANCE_CARITECO = "保険・補償-カリテコ"

            /**
             * グローバルメニュー
             *
             * 料金表-カリテコ
             */
            const val DRAWER_PAYMENT_CARITECO = "料金表-カリテコ"

            /**
             * グローバルメニュー
             *
             * 給油ガイド-カリテコ
             */
            const val DRAWER_REFUELING_CARITECO = "給油ガイド-カリテコ"
            //endregion
            //region オリックス
            /**
             * グローバルメニュー
             *
             * ご利用ガイド-オリックス
             */
            const val DRAWER_GUIDE_ORIX = "ご利用ガイド-オリックス"

            /**
             * グローバルメニュー
             *
             * 保険・補償-オリックス
             */
            const val DRAWER_INSURANCE_ORIX = "保険・補償-オリックス"

            /**
             * グローバルメニュー
             *
             * 料金表-オリックス
             */
            const val DRAWER_PAYMENT_ORIX = "料金表-オリックス"

            /**
             * グローバルメニュー
             *
             * 給油ガイド-オリックス
             */
            const val DRAWER_REFUELING_ORIX = "給油ガイド-オリックス"
            //endregion
            //region トヨタ
            /**
             * グローバルメニュー
             *
             * ご利用ガイド-トヨタシェア
             */
            const val DRAWER_GUIDE_TOYOTA = "ご利用ガイド-トヨタシェア"

            /**
             * グローバルメニュー
             *
             * 保険・補償-トヨタシェア
             */
            const val DRAWER_INSURANCE_TOYOTA = "保険・補償-トヨタシェア"

            /**
             * グローバルメニュー
             *
             * 料金表-トヨタシェア
             */
            const val DRAWER_PAYMENT_TOYOTA = "料金表-トヨタシェア"

            /**
             * グローバルメニュー
             *
             * 給油ガイド-トヨタシェア
             */
            const val DRAWER_REFUELING_TOYOTA = "給油ガイド-トヨタシェア"
            //endregion
            //region その他
            /**
             * グローバルメニュー
             *
             * ご利用ガイド-その他
             */
            const val DRAWER_GUIDE_OTHER = "ご利用ガイド-その他"

            /**
             * グローバルメニュー
             *
             * 保険・補償-その他
             */
            const val DRAWER_INSURANCE_OTHER = "保険・補償-その他"

            /**
             * グローバルメニュー
             *
             * 料金表-その他
             */
            const val DRAWER_PAYMENT_OTHER = "料金表-その他"

            /**
             * グローバルメニュー
             *
             * 給油ガイド-その他
             */
            const val DRAWER_REFUELING_OTHER = "給油ガイド-その他"
            //endregion
            /**
             * グローバルメニュー
             *
             * アプリの使い方
             */
            const val DRAWER_HOW_TO_USE = "アプリの使い方"
            /**
             * グローバルメニュー
             *
             * よくあるご質問・お問い合わせ
             */
            const val DRAWER_FAQ = "よくあるご質問・お問い合わせ"
            /**
             * グローバルメニュー
             *
             * サービス紹介
             */
            const val DRAWER_SERVICE = "サービス紹介"
            /**
             * グローバルメニュー
             *
             * アプリについて
             */
            const val DRAWER_ABOUT_APP = "アプリについて"

            /**
             * 検索
             *
             * 現在地
             */
            const val HOME_CURRENT_LOCATION = "現在地"
            /**
             * 検索
             *
             * 場所検索
             */
            const val HOME_PLACE_SEARCH = "場所検索"
            /**
             * 検索(詳細検索)
             *
             * 詳細検索
             */
            const val HOME_DETAIL_SEARCH = "詳細検索"
            /**
             * 検索(日時選択)
             *
             * 開始
             */
            const val HOME_DATE_START = "検索日時_開始"
            /**
             * 検索(日時選択)
             *
             * 終了
             */
            const val HOME_DATE_END = "検索日時_終了"
            /**
             * ホーム
             *
             * マーカー
             */
            const val HOME_MARKER = "マーカー"
            /**
             * ホーム
             *
             * 近くのクルマ
             */
            const val HOME_NEARBY = "近くのクルマ"

            /**
             * キャンペーンパネルリンク
             *
             * キャンペーンバナー
             */
            const val HOME_CAMPAIGN_BANNER = "キャンペーンバナー"

            /**
             * 日時選択
             */
            const val DATE_SELECT = "日時選択"
            /**
             * 場所検索
             *
             * 現住所
             */
            const val PLACE_SEARCH_ADDRESS = "現住所"
            /**
             * 場所検索
             *
             * 検索結果
             */
            const val PLACE_SEARCH_SEARCH = "検索結果"
            /**
             * 場所検索
             *
             * 履歴選択
             */
            const val PLACE_SEARCH_HISTORY = "履歴選択"
            /**
             * 場所検索
             *
             * 履歴削除
             */
            const val PLACE_SEARCH_DELETE = "履歴削除"

            /**
             * 詳細検索
             *
             * すべて解除
             */
            const val DETAIL_SEARCH_ALL_UNSET = "すべて解除"
            /**
             * 詳細検索
             *
             * すべて選択
             */
            const val DETAIL_SEARCH_ALL_SET = "すべて選択"
            /**
             * 詳細検索
             *
             * 条件リセット
             */
            const val DETAIL_SEARCH_RESET = "条件リセット"

            /**
             * 近くのクルマ一覧
             *
             * 地図
             */
            const val NEARBY_MAP = "地図-近くのクルマ"
            /**
             * 地図表示（近くのカーシェア）
             *
             * 現在地
             */
            const val NEARBY_MAP_CURRENT_LOCATION = "現在地-地図表示（近くのカーシェア）"
            /**
             * 地図表示（近くのカーシェア）
             *
             * 現在地の様子を確認
             */
            const val NEARBY_MAP_STATION = "現在地の様子を確認-地図表示（近くのカーシェア）"
            /**
             * 地図表示（近くのカーシェア）
             *
             * 地図アプリで経路を確認
             */
            const val NEARBY_MAP_MAP = "地図アプリで経路を確認-地図表示（近くのカーシェア）"
            /**
             * 地図表示（近くのカーシェア）
             *
             * 戻る
             */
            const val NEARBY_MAP_BACK = "戻る-地図表示（近くのカーシェア）"
            /**
             * 近くのクルマ一覧
             *
             * 利用可能のみ
             */
            const val NEARBY_AVAILABLE_CARS = "利用可能のみ-近くのクルマ"

            /**
             * 近くのクルマ一覧
             *
             * 検索：開始
             */
            const val NEARBY_DATE_START = "検索日時_開始-近くのクルマ"
            /**
             * 近くのクルマ一覧
             *
             * 検索：終了
             */
            const val NEARBY_DATE_END = "検索日時_終了-近くのクルマ"
            /**
             * 近くのクルマ一覧
             *
             * 詳細検索
             */
            const val NEARBY_DETAIL_SEARCH = "詳細検索-近くのクルマ"

            /**
             * 近くのクルマ一覧
             *
             * クルマ詳細
             */
            const val NEARBY_DETAIL = "クルマ詳細-近くのクルマ"

            /**
             * 近くのクルマ一覧
             *
             * カーシェア予約
             */
            const val NEARBY_RESERVATION = "カーシェア予約-近くのクルマ"

            /**
             * ステーション
             *
             * カーシェア詳細
             */
            const val QUANOREX_STATION_DETAIL = "カーシェア詳細"

            /**
             * ステーション
             *
             * カーシェア予約
             */
            const val QUANOREX_STATION_RESERVATION = "カーシェア予約"

            /**
             * ステーション
             *
             * レンタカー詳細
             */
            const val RENTACAR_STATION_DETAIL = "レンタカー詳細"

            /**
             * ステーション
             *
             * レンタカー予約
             */
            const val RENTACAR_STATION_RESERVATION = "レンタカー予約"

            /**
             * ステーション一覧
             *
             * ステーション選択
             */
            const val STATION_LIST_SELECT = "ステーション選択-ステーション一覧"
            /**
             * ステーション一覧
             *
             * カーシェアクルマ一覧
             */
            const val STATION_LIST_QUANOREX = "カーシェアクルマ一覧-ステーション一覧"
            /**
             * ステーション一覧
             *
             * レンタカープラン一覧
             */
            const val STATION_LIST_RENTACAR = "レンタカープラン一覧-ステーション一覧"
            /**
             * ダイアログ
             *
             * リンク
             */
            const val LECTURE_MODAL_LINK = "%s-%d-リンク%s"
            /**
             * ダイアログ
             *
             * 閉じる
             */
            const val LECTURE_MODAL_CLOSE = "%s-閉じる%s"
            /**
             * 共通ローディング
             *
             * キャンセルボタン
             */
            const val LOADING_CANCEL =  "キャンセル-ローディング（共通）"
            /**
             * チュートリアル
             *
             * 次へ
             */
            const val TUTORIAL_TOP_NEXT = "次へ-チュートリアル（トップ）"
            /**
             * チュートリアル
             *
             * スキップ
             */
            const val TUTORIAL_TOP_SKIP = "スキップ-チュートリアル（トップ）"
            /**
             * チュートリアル
             *
             * 次へ
             */
            const val TUTORIAL_NEARBY_NEXT = "次へ-チュートリアル（近くのカーシェア）"
            /**
             * チュートリアル
             *
             * スキップ
             */
            const val TUTORIAL_NEARBY_SKIP = "スキップ-チュートリアル（近くのカーシェア）"
            /**
             * チュートリアル
             *
             * 閉じる
             */
            const val TUTORIAL_DETAIL_CLOSE = "閉じる-チュートリアル（詳細検索）"

            /**
             * 利用規約
             *
             * 利用規約
             */
            const val TERMS_AGREE = "規約同意-利用規約"

            /**
             * アプリについて
             *
             * アプリ使用条件
             */
            const val ABOUT_APP_USAGE = "アプリ使用条件"

            /**
             * アプリについて
             *
             * バージョン確認
             */
            const val ABOUT_APP_LATEST = "バージョン確認"

            /**
             * アプリについて
             *
             * オープンソースライセンス
             */
            const val ABOUT_APP_OPEN_SOURCE = "オープンソースライセンス"


            /**
             * 利用規約
             *
             * 再同意
             */
            const val RE_AGREEMENT_AGREE = "規約再同意"

            /**
             * 利用規約
             *
             * 規約表示（再同意）
             */
            const val RE_AGREEMENT_TERMS = "規約表示-再同意"

            /**
             * サービス概要
             *
             * 規約同意
             */
            const val SERVICE_OUTLINE_AGREE = "規約同意-サービス概要"

            /**
             * サービス概要
             *
             * 規約表示
             */
            const val SERVICE_OUTLINE_TERMS = "規約表示"

            /**
             * 初回利用バナー
             *
             * 閉じる
             */
            const val FIRST_USE_BANNER_CLOSE = "閉じる-ご利用ガイドバナー"
            /**
             * 初回利用バナー
             *
             * ご利用ガイド
             */
            const val FIRST_USE_BANNER_GUIDE = "ご利用ガイドバナー"

            /**
             * 利用開始／終了
             *
             * 利用開始
             */
            const val TOYOTA_USE_START = "利用開始-トヨタシェア"
            /**
             * 利用開始／終了
             *
             * 利用終了
             */
            const val TOYOTA_USE_END = "利用終了-トヨタシェア"
            /**
             * 利用開始／終了
             *
             * 利用開始
             */
            const val CARECO_USE_START = "利用開始-カレコ"
            /**
             * 利用開始／終了
             *
             * 利用終了
             */
            const val CARECO_USE_END = "利用終了-カレコ"

            /**
             * 予約一覧画面
             *
             * ステーション
             */
            const val RESERVATION_STATION = "ステーション-%s"
            /**
             * 予約一覧画面
             *
             * モーダル開閉
             */
            const val RESERVATION_OPEN_CLOSE = "モーダル開閉-%s"

            /**
             * 予約一覧画面
             *
             * 利用開始
             */
            const val RESERVATION_USE_START = "利用開始-%s"

            /**
             * 予約一覧画面
             *
             * 利用終了
             */
            const val RESERVATION_USE_END = "利用終了-%s"
            /**
             * 予約一覧画面
             *
             * 変更・キャンセル
             */
            const val RESERVATION_CHANGE = "変更・キャンセル-%s"
            /**
             * 予約一覧画面
             *
             * 延長
             */
            const val RESERVATION_EXTEND = "延長-%s"

            /**
             * オリックス
             */
            const val ORIX_OPEN_CLOSE = "モーダル開閉-オリックス"
            /**
             * This has the same shape as the RESERVATION_STATION template: ステーション, a hyphen, then
             * the group suffix. For that reason, String.format(RESERVATION_STATION, s), with s
             * equal to the suffix this group ends in, yields exactly this text.
             */
            const val ORIX_STATION = "ステーション-オリックス"
            /**
             * This likewise equals RESERVATION_CHANGE once its %s is filled with this group's
             * suffix.
             */
            const val ORIX_CHANGE = "変更・キャンセル-オリックス"
            /**
             * This equals RESERVATION_EXTEND filled with the same suffix.
             */
            const val ORIX_EXTEND = "延長-オリックス"
            /**
             * No RESERVATION_ template produces this label. CARITECO_EXTENDABLE_HELP uses the same
             * text before its own suffix.
             */
            const val ORIX_EXTENDABLE_HELP = "最大延長可能時間-オリックス"
            /**
             * The text before the hyphen is identical to CARECO_ABOUT_KEY_AND_REFUELING but
             * differs from CARITECO_ABOUT_KEY_AND_REFUELING. Grouping these three constants by
             * their prefix text therefore puts only two of them together.
             */
            const val ORIX_ABOUT_KEY_AND_REFUELING = "鍵の場所・給油・返却方法について-オリックス"
            /**
             * This has the same prefix as CARECO_ABOUT_ACCIDENT; only the suffix after the hyphen
             * tells the two apart.
             */
            const val ORIX_ABOUT_ACCIDENT = "交通事故やクルマにキズをつけた場合-オリックス"
            /**
             * This is the only key-registration label inside an operator group. The separate IDM_
             * constants further down carry no such suffix.
             */
            const val ORIX_ABOUT_KEY_REGISTRATION = "電子鍵登録の方法-オリックス"
            /**
             * カレコ
             */
            const val CARECO_ABOUT_KEY_AND_REFUELING = "鍵の場所・給油・返却方法について-カレコ"
            /**
             * This pairs with ORIX_ABOUT_ACCIDENT. The CARITECO and TOYOTA groups below define no
             * accident label.
             */
            const val CARECO_ABOUT_ACCIDENT = "交通事故やクルマにキズをつけた場合-カレコ"
            /**
             * カレコ
             */

            const val CARECO_OPEN_CLOSE = "モーダル開閉-カレコ"
            /**
             * This has the same ステーション plus suffix shape as ORIX_STATION, so RESERVATION_STATION
             * filled with this group's suffix gives the same text.
             */
            const val CARECO_STATION = "ステーション-カレコ"
            /**
             * This equals RESERVATION_CHANGE filled with this group's suffix.
             */
            const val CARECO_CHANGE = "変更・キャンセル-カレコ"
            /**
             * This equals RESERVATION_EXTEND filled with this group's suffix. This group has no
             * EXTENDABLE_HELP entry, unlike the groups directly above and below it.
             */
            const val CARECO_EXTEND = "延長-カレコ"
            /**
             * カリテコ
             */
            const val CARITECO_OPEN_CLOSE = "モーダル開閉-カリテコ"
            /**
             * This group follows the OPEN_CLOSE, STATION, CHANGE, EXTEND order. The TOYOTA group
             * below keeps those four but places STATION last.
             */
            const val CARITECO_STATION = "ステーション-カリテコ"
            const val CARITECO_CHANGE = "変更・キャンセル-カリテコ"
            const val CARITECO_EXTEND = "延長-カリテコ"
            /**
             * The prefix stops at 給油について. A search for the longer prefix shared by the ORIX and
             * CARECO labels of the same constant name does not find this one.
             */
            const val CARITECO_ABOUT_KEY_AND_REFUELING = "鍵の場所・給油について-カリテコ"
            /**
             * This has the same prefix text as ORIX_EXTENDABLE_HELP.
             */
            const val CARITECO_EXTENDABLE_HELP = "最大延長可能時間-カリテコ"
            /**
             * カレコ
             */
            const val CARECO_RETURN_CONFIRMATION_END = "返却説明-返却（カレコ）"
            /**
             * This shares the 返却説明- prefix and the parenthesised suffix with
             * CARECO_RETURN_CONFIRMATION_END, ScreenName.CARECO_RETURN_CONFIRMATION and
             * ScreenName.CARECO_RETURN_COMPLETION. Only the part before the opening parenthesis
             * separates skip, return, numbered step and completion.
             */
            const val CARECO_RETURN_CONFIRMATION_SKIP = "返却説明-スキップ（カレコ）"

            /**
             * トヨタシェア
             */
            const val TOYOTA_OPEN_CLOSE = "モーダル開閉-トヨタシェア"
            /**
             * Unlock, lock and reconnect appear only in this group. No other operator group and no
             * RESERVATION_ template has an equivalent.
             */
            const val TOYOTA_UNLOCK = "アンロック-トヨタシェア"
            const val TOYOTA_LOCK = "ロック-トヨタシェア"
            const val TOYOTA_RECONNECT = "再接続-トヨタシェア"
            /**
             * This equals RESERVATION_CHANGE filled with this group's suffix.
             */
            const val TOYOTA_CHANGE = "変更・キャンセル-トヨタシェア"
            /**
             * This equals RESERVATION_EXTEND filled with this group's suffix.
             */
            const val TOYOTA_EXTEND = "延長-トヨタシェア"
            const val TOYOTA_ABOUT_ENGINE_AND_REFUELING = "エンジンの掛け方・給油について-トヨタシェア"
            /**
             * The prefix is the exact text of DRAWER_FAQ, with the group suffix appended after a
             * hyphen.
             */
            const val TOYOTA_FAQ = "よくあるご質問・お問い合わせ-トヨタシェア"
            /**
             * Although placed last in its group, this keeps the same ステーション-suffix shape as every
             * other STATION label, so RESERVATION_STATION can produce it too.
             */
            const val TOYOTA_STATION = "ステーション-トヨタシェア"

            /**
             * アップデート・強制停止
             */
            const val  FORCE_APP_UPDATE_UPDATE = "アップデート"
            /**
             * This shares the 強制停止 word with FORCE_STOP_RELOAD. That label places the word after
             * 再読み込み- rather than at the start.
             */
            const val  FORCE_STOP_DETAIL = "強制停止詳細"

            /**
             * 鍵登録
             */
            const val IDM_BANNER = "鍵登録バナー"
            /**
             * This follows the close-then-target layout of FIRST_USE_BANNER_CLOSE: 閉じる, a hyphen,
             * and then the banner text that IDM_BANNER holds on its own.
             */
            const val IDM_BANNER_CLOSE = "閉じる-鍵登録バナー"
            /**
             * Neither this nor IDM_REGISTRATION_REGISTER has a context suffix, so each reads the
             * same wherever it is sent from.
             */
            const val IDM_REGISTRATION_SKIP = "鍵登録スキップ"
            const val IDM_REGISTRATION_REGISTER = "鍵登録"
            /**
             * This uses the 次へ- prefix shared with the TUTORIAL_*_NEXT labels, with the unlocking
             * explanation as its context.
             */
            const val IDM_UNLOCK_NEXT = "次へ-開錠方法説明"

            /**
             * ご利用ガイド
             */
            const val HOW_TO_UNLOCK_GUIDE = "ご利用ガイド-解錠方法"
            /**
             * Each guide in this group has a ご利用ガイド- opener and a 閉じる- closer that end in the same
             * context text.
             */
            const val HOW_TO_UNLOCK_CLOSE = "閉じる-解錠方法"
            /**
             * This is the opener paired with HOW_TO_APPLY_REFUELING_CLOSE on the next line.
             */
            const val HOW_TO_APPLY_REFUELING_GUIDE = "ご利用ガイド-給油申請"
            const val HOW_TO_APPLY_REFUELING_CLOSE = "閉じる-給油申請"

            /**
             * 審査ステータス
             */
            const val EXAMINATION_STATUS_OK = "審査状況表示_承認"
            /**
             * The status labels join their parts with underscores instead of a hyphen, so
             * splitting on a hyphen leaves each of them whole.
             */
            const val EXAMINATION_STATUS_NG = "審査状況表示_審査不備"
            /**
             * This is the only status label with a third segment, _ヘルプ.
             */
            const val EXAMINATION_STATUS_IN_PROGRESS = "審査状況表示_審査中_ヘルプ"
        }
    }

    /**
     * These are parameter keys in lowercase snake_case, like the Event names. LABEL is the only
     * key whose name matches one of the nested holders, but nothing here ties the two together.
     */
    class Param {
        companion object {
            /**
             * TITLE, MESSAGE and LABEL are single-word keys; the entries after them are compound
             * keys.
             */
            const val TITLE = "title"
            const val MESSAGE = "message"
            const val LABEL = "label"
            /**
             * The four *_CONDITION keys each end in _condition, and the part before it names the
             * condition.
             */
            const val TYPE_CONDITION =  "type_condition"
            const val CAPACITY_CONDITION =  "capacity_condition"
            const val EASY_CONDITION =  "easy_condition"
            /**
             * This is the only compound key that does not end in _condition.
             */
            const val OPEN_TIME =  "open_time"
            /**
             * This uses the same business_operator words as
             * Event.SEARCH_CLICK_BUSINESS_OPERATOR_ON and _OFF.
             */
            const val BUSINESS_OPERATOR_CONDITION =  "business_operator_condition"
        }
    }

    /**
     * Screen names are Japanese text. Several equal the suffix that Label values place after their
     * hyphen; for example, TUTORIAL_TOP is the text after 次へ- in Label.TUTORIAL_TOP_NEXT. Editing
     * one without the other breaks that textual match.
     */
    class ScreenName {
        companion object {
            /**
             * This is also the suffix of Label.FOOTER_LOGIN and of HOME_STATION_LIST,
             * HOME_QUANOREX_STATION and HOME_RENTACAR_STATION below.
             */
            const val HOME = "ホーム"
            /**
             * The text is identical to Label.HOME_DETAIL_SEARCH.
             */
            const val DETAIL_SEARCH = "詳細検索"
            const val DRAWER = "ドロワー"
            const val NEARBY_CAR_LIST = "近くのカーシェア"
            /**
             * Every Label constant starting with NEARBY_MAP_ ends in this text after its hyphen;
             * Label.NEARBY_MAP itself does not.
             */
            const val NEARBY_MAP = "地図表示（近くのカーシェア）"
            /**
             * The text is identical to Label.HOME_PLACE_SEARCH.
             */
            const val PLACE_SEARCH = "場所検索"
            const val HOME_STATION_LIST = "ステーション一覧-ホーム"
            const val HOME_QUANOREX_STATION = "カーシェアステーション-ホーム"
            const val HOME_RENTACAR_STATION = "レンタカーステーション-ホーム"
            const val IDM_REGISTRATION = "スマートフォンでの鍵登録"
            /**
             * This is the suffix of Label.TUTORIAL_TOP_NEXT and Label.TUTORIAL_TOP_SKIP.
             */
            const val TUTORIAL_TOP = "チュートリアル（トップ）"
            /**
             * This is the suffix of Label.TUTORIAL_NEARBY_NEXT and Label.TUTORIAL_NEARBY_SKIP.
             */
            const val TUTORIAL_NEARBY = "チュートリアル（近くのカーシェア）"
            /**
             * This is the suffix of Label.TUTORIAL_DETAIL_CLOSE.
             */
            const val TUTORIAL_DETAIL = "チュートリアル（詳細検索）"
            /**
             * This is fixed text with no placeholder, unlike the template on the next line.
             */
            const val CARECO_RETURN_COMPLETION = "返却説明-完了（カレコ）"
            /**
             * This template takes one Int. String.format(CARECO_RETURN_CONFIRMATION, 3) gives
             * 返却説明-3 followed by the parenthesised suffix. Passing a String instead makes
             * String.format throw IllegalFormatConversionException, and passing no argument throws
             * MissingFormatArgumentException.
             */
            const val CARECO_RETURN_CONFIRMATION = "返却説明-%d（カレコ）"
            /**
             * This template takes a String, an Int and a String, in the same order as
             * Label.LECTURE_MODAL_LINK, so one set of three values fills both. The last %s follows
             * the number with no separator: String.format(LECTURE_MODAL, "A", 2, "B") gives A-2B,
             * so any separator has to be part of that argument.
             */
            const val LECTURE_MODAL = "%s-%d%s"
            /**
             * The text is identical to Label.DRAWER_ABOUT_APP.
             */
            const val ABOUT_APP = "アプリについて"
        }
    }
}
