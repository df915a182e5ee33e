/*
 * Provides fixed, in-memory sample records for a music, sports, events and shop app, built from
 * the model classes and exposed as read-only lists. The lists cover articles, matches, standings,
 * chart tracks, artist profiles, events with ticket tiers, products, notifications and licensing
 * tracks. Records refer to one another only through matching string ids, matching codes and
 * repeated literal text: a track's artistId points to an artist id, a licensing entry's code
 * matches a track's isrcCode, and notification text restates match and chart data. Nothing checks
 * these links, so editing one record can leave the others inconsistent. Nothing here writes state,
 * and callers read the lists directly.
 */
package com.example.data

import com.example.model.Article
import com.example.model.ArtistProfile
import com.example.model.CommentItem
import com.example.model.EventItem
import com.example.model.LeagueStanding
import com.example.model.LicensingTrack
import com.example.model.LiveMatch
import com.example.model.MatchEvent
import com.example.model.MusicTrack
import com.example.model.NotificationItem
import com.example.model.StoreProduct
import com.example.model.StreamBreakdown
import com.example.model.TicketTier

/**
 * As a Kotlin object, this is a single instance created on first access to any member. Creating it
 * builds every list at once, not only the list that was asked for. Each list comes from listOf, so
 * callers get a read-only List and cannot add or remove entries through it.
 */
object IndimbaData {

    /**
     * Each article has one platform value, and these are "entertainment", "sports" or "music".
     * Only art-1 is featured, while art-1 and art-2 are both breaking. art-3 passes no comments
     * argument, so its comments come from Article's default parameter value. In content,
     * paragraphs are split by "\n\n" and the lines in art-3's list by a single "\n", so a renderer
     * that splits on blank lines gets whole paragraphs. publishedAt is relative display text such
     * as "Today, 09:15" and cannot be parsed or sorted as a time. CommentItem ids c1 to c3 are
     * unique across all articles, not just within one. The weights quoted in art-3's text match
     * the stream split in sampleTracks only as literal text.
     */
    val sampleArticles = listOf(
        Article(
            id = "art-1",
            title = "Kopala Tour 2026 Announced: Macky 2, Chef 187 and Yo Maps to Headline 4-City Stadium Tour",
            slug = "kopala-tour-2026-headline-announcement",
            excerpt = "The biggest cultural tour in Zambian history expands across Kitwe, Ndola, Lusaka, and Livingstone with MTN MoMo instant ticketing.",
            content = "The Copperbelt's most anticipated live music celebration is officially taking over stadiums nationwide this dry season. " +
                    "Indimba Events in partnership with the Kopala Tour committee confirmed this morning that hip-hop icons Macky 2 and Chef 187 alongside Afro-pop vocal powerhouse Yo Maps will headline all four official festival dates.\n\n" +
                    "The tour kicks off at Arthur Davies Stadium in Kitwe before descending onto Ndola's Trade Fair grounds, moving to Lusaka's National Heroes Stadium, and concluding with a historic sunset show at the Livingstone Golf Club overlooking Victoria Falls.\n\n" +
                    "\"This tour is about ownership and celebrating Zambian creative genius at stadium scale,\" said Macky 2 during the press launch at Indimba Studios. " +
                    "\"For years our artists performed as side acts. The Kopala Tour puts African rhythm, local pride, and our youth culture at the absolute forefront.\"\n\n" +
                    "Fans can now secure their tier passes directly through the Indimba Super-App with instantaneous MTN Mobile Money and Airtel Money settlement, completely eliminating paper scalping.",
            platform = "entertainment",
            category = "Live Music",
            authorName = "Kondwani Banda",
            authorRole = "Entertainment Editor",
            publishedAt = "Today, 09:15",
            readingTime = 4,
            viewCount = 24810,
            imageUrl = "https://images.unsplash.com/photo-1514525253161-7a46d19cd819?auto=format&fit=crop&w=800&q=80",
            isFeatured = true,
            isBreaking = true,
            tags = listOf("Kopala Tour", "Macky 2", "Chef 187", "Yo Maps", "Copperbelt"),
            comments = listOf(
                CommentItem("c1", "Mulenga Chileshe", "Already bought my VIP pass for Kitwe via MTN MoMo! Seamless ticket generation.", "1 hour ago"),
                CommentItem("c2", "Bwalya K.", "Arthur Davies is going to be packed to the rafters. Proud of Zambian music reaching this level.", "2 hours ago")
            )
        ),
        Article(
            id = "art-2",
            title = "Chipolopolo Squad Named for Decisive AFCON Qualifiers as Avram Grant Recalls Key Midfielders",
            slug = "chipolopolo-squad-named-afcon-qualifiers",
            excerpt = "Zambia national team technical bench names a strong 25-man roster featuring European and Super League talents ahead of the Ndola clash.",
            content = "The Football Association of Zambia (FAZ) has unveiled the official 25-man Chipolopolo roster for the double-header qualifiers against Cote d'Ivoire and Chad. " +
                    "Avram Grant has balanced domestic MTN Super League stars with European-based exports.\n\n" +
                    "ZESCO United's in-form striker and Power Dynamos defensive stalwarts earned national team call-ups following stellar defensive records in the league.\n\n" +
                    "\"We are playing in front of our passionate home supporters at Levy Mwanawasa Stadium in Ndola,\" Grant noted in his pre-match briefing. \"Intensity and discipline from the first minute are mandatory.\"\n\n" +
                    "Indiwabola Sports will broadcast live minute-by-minute score updates, match stats, and fan commentary right inside Indimba OS.",
            platform = "sports",
            category = "National Team",
            authorName = "Mwamba Silwamba",
            authorRole = "Senior Sports Analyst",
            publishedAt = "Today, 07:45",
            readingTime = 3,
            viewCount = 18450,
            imageUrl = "https://images.unsplash.com/photo-1508098682722-e99c43a406b2?auto=format&fit=crop&w=800&q=80",
            isFeatured = false,
            isBreaking = true,
            tags = listOf("Chipolopolo", "AFCON", "Indiwabola", "Football", "Levy Mwanawasa"),
            comments = listOf(
                CommentItem("c3", "Gift Phiri", "Great call-ups from the local league. If we maintain solid transition play we will qualify comfortably.", "3 hours ago")
            )
        ),
        Article(
            id = "art-3",
            title = "Zambia Official Top 50: How Stream Weighting Formula Is Changing African Music Transparency",
            slug = "zambia-official-top-50-methodology",
            excerpt = "Indimba’s transparent 40-30-20-10 algorithm combines Spotify, YouTube, Boomplay, and native plays into the continent’s most trusted chart.",
            content = "In an era where streaming manipulation and opaque billboard claims confuse listeners, Indimba Music has formally released its published weighting algorithm for Zambia’s Official Top 50 Chart.\n\n" +
                    "The calculation normalizes across four key streaming pillars:\n" +
                    "• Spotify (40%): Premium subscription weight\n" +
                    "• YouTube (30%): High organic visual consumption\n" +
                    "• Boomplay (20%): Massive domestic African market reach\n" +
                    "• Indimba Native (10%): Verified local downloads & player streams\n\n" +
                    "By publishing raw aggregate numbers alongside weekly movements, artists can pinpoint their exact audience hubs—proving where their tours should book next.",
            platform = "music",
            category = "Industry Insights",
            authorName = "Natasha Lungu",
            authorRole = "Music Editor",
            publishedAt = "Yesterday, 14:30",
            readingTime = 5,
            viewCount = 14200,
            imageUrl = "https://images.unsplash.com/photo-1511671782779-c97d3d27a1d4?auto=format&fit=crop&w=800&q=80",
            isFeatured = false,
            isBreaking = false,
            tags = listOf("Music Charts", "Streaming", "Boomplay", "Spotify", "Afrobeats")
        )
    )

    /**
     * Scores agree with the goal events. match-1 has home goals at minutes 18 and 68 and an away
     * goal at 53, giving 2-1, and no event minute exceeds the match minute. The side field is the
     * string "home" or "away", and the event type is "goal" or "yellow". A "scheduled" match
     * carries minute 0, a 0-0 score and an empty events list, so minute 0 alone does not mean a
     * live kickoff. date is display text, not a parseable time.
     */
    val sampleMatches = listOf(
        LiveMatch(
            id = "match-1",
            homeTeamName = "Nkana FC",
            homeTeamShort = "NKA",
            awayTeamName = "Power Dynamos",
            awayTeamShort = "POW",
            homeScore = 2,
            awayScore = 1,
            minute = 74,
            status = "live",
            league = "MTN Super League",
            stadium = "Nkana Stadium, Kitwe",
            date = "Today, 15:00",
            events = listOf(
                MatchEvent("ev-1", "goal", 18, "home", "Alex Ngonga", "Curling strike into top corner"),
                MatchEvent("ev-2", "yellow", 32, "away", "Luka Chamanga", "Tactical foul"),
                MatchEvent("ev-3", "goal", 53, "away", "Fredrick Mulambia", "Header from corner"),
                MatchEvent("ev-4", "goal", 68, "home", "Jacob Ngulube", "Rebound volley")
            )
        ),
        LiveMatch(
            id = "match-2",
            homeTeamName = "ZESCO United",
            homeTeamShort = "ZES",
            awayTeamName = "Red Arrows FC",
            awayTeamShort = "ARR",
            homeScore = 0,
            awayScore = 0,
            minute = 38,
            status = "live",
            league = "MTN Super League",
            stadium = "Levy Mwanawasa Stadium, Ndola",
            date = "Today, 15:00",
            events = listOf(
                MatchEvent("ev-5", "yellow", 21, "home", "Kelvin Kampamba", "Late challenge")
            )
        ),
        LiveMatch(
            id = "match-3",
            homeTeamName = "Chipolopolo Zambia",
            homeTeamShort = "ZAM",
            awayTeamName = "Ivory Coast",
            awayTeamShort = "CIV",
            homeScore = 0,
            awayScore = 0,
            minute = 0,
            status = "scheduled",
            league = "AFCON Qualifiers",
            stadium = "Levy Mwanawasa Stadium, Ndola",
            date = "Saturday, 18:00",
            events = emptyList()
        )
    )

    /**
     * The arguments are positional, so reordering LeagueStanding's constructor parameters would
     * silently shift every column. In every row the third value equals the sum of the fourth,
     * fifth and sixth. The ninth value equals the seventh minus the eighth. The tenth equals three
     * times the fourth plus the fifth. For the first row that gives 15 + 6 + 3 = 24, 38 - 16 = 22
     * and 45 + 6 = 51. Rows are sorted by the tenth value in descending order, and the first value
     * runs from 1 to 6 in list order. Each form list holds five entries drawn from "W", "D" and
     * "L".
     */
    val sampleStandings = listOf(
        LeagueStanding(1, "Red Arrows FC", 24, 15, 6, 3, 38, 16, 22, 51, listOf("W", "W", "D", "W", "W")),
        LeagueStanding(2, "ZESCO United", 24, 13, 8, 3, 35, 18, 17, 47, listOf("W", "D", "W", "D", "W")),
        LeagueStanding(3, "Power Dynamos", 24, 12, 9, 3, 31, 15, 16, 45, listOf("D", "W", "W", "L", "W")),
        LeagueStanding(4, "Nkana FC", 24, 11, 7, 6, 29, 22, 7, 40, listOf("W", "L", "W", "W", "D")),
        LeagueStanding(5, "Green Buffaloes", 24, 9, 10, 5, 26, 21, 5, 37, listOf("D", "W", "D", "D", "L")),
        LeagueStanding(6, "Zanaco FC", 24, 9, 8, 7, 28, 25, 3, 35, listOf("D", "L", "W", "D", "W"))
    )

    /**
     * Each streamBreakdown holds four values in a 40:30:20:10 ratio that add up to the same track's
     * zambiaStreamsWeekly. For trk-1, 56800 + 42600 + 28400 + 14200 = 142000, and 56800 is 40% of
     * that. Changing a stream count without rescaling these four breaks the match. position runs
     * from 1 to 5 in list order. previousPosition is nullable: trk-5 has no previous rank and a
     * weeksOnChart of 1, so anything that computes a movement must handle null. peakPosition is never
     * greater than position here, and trk-3 shows it can be better than both the current and the
     * previous rank. trk-5 points at artistId "art-slapdee", which has no entry in sampleArtists,
     * so an artist lookup by that id finds nothing.
     */
    val sampleTracks = listOf(
        MusicTrack(
            id = "trk-1",
            title = "Aweah",
            slug = "yo-maps-aweah",
            artistName = "Yo Maps",
            artistId = "art-yomaps",
            duration = 214,
            coverUrl = "https://images.unsplash.com/photo-1511671782779-c97d3d27a1d4?auto=format&fit=crop&w=400&q=80",
            audioFrequency = 440.0f,
            position = 1,
            previousPosition = 1,
            peakPosition = 1,
            weeksOnChart = 12,
            totalStreams = 2840000L,
            zambiaStreamsTotal = 1980000L,
            zambiaStreamsWeekly = 142000L,
            genres = listOf("Afropop", "Kalindula Fusion"),
            isrcCode = "ZM-IND-26-00101",
            releaseDate = "2026-06-15",
            licensingStatus = "cleared",
            streamBreakdown = StreamBreakdown(56800, 42600, 28400, 14200),
            lyrics = "Aweah babe, aweah\nNalitemwa ifyo uncitila\nMuli ine mwaliba icitemwiko\nFrom Lusaka to Kitwe na Ndola\nTeine weka, we are one in this rhythm..."
        ),
        MusicTrack(
            id = "trk-2",
            title = "Nobody",
            slug = "chef-187-nobody",
            artistName = "Chef 187",
            artistId = "art-chef187",
            duration = 198,
            coverUrl = "https://images.unsplash.com/photo-1493225457124-a3eb161ffa5f?auto=format&fit=crop&w=400&q=80",
            audioFrequency = 392.0f,
            position = 2,
            previousPosition = 4,
            peakPosition = 2,
            weeksOnChart = 8,
            totalStreams = 2150000L,
            zambiaStreamsTotal = 1540000L,
            zambiaStreamsWeekly = 121000L,
            genres = listOf("Zambian Hip-Hop", "Kopala Rap"),
            isrcCode = "ZM-IND-26-00102",
            releaseDate = "2026-07-02",
            licensingStatus = "cleared",
            streamBreakdown = StreamBreakdown(48400, 36300, 24200, 12100),
            lyrics = "Numero Uno back in the booth\nKopala Swag, Copperbelt truth\nNobody does it with this dialect and flow\nCheck the score, watch the numbers grow!"
        ),
        MusicTrack(
            id = "trk-3",
            title = "Twalumba (Give Thanks)",
            slug = "macky-2-twalumba",
            artistName = "Macky 2",
            artistId = "art-macky2",
            duration = 236,
            coverUrl = "https://images.unsplash.com/photo-1514525253161-7a46d19cd819?auto=format&fit=crop&w=400&q=80",
            audioFrequency = 523.25f,
            position = 3,
            previousPosition = 2,
            peakPosition = 1,
            weeksOnChart = 16,
            totalStreams = 3400000L,
            zambiaStreamsTotal = 2410000L,
            zambiaStreamsWeekly = 115000L,
            genres = listOf("Zambian Hip-Hop", "Afro-Dancehall"),
            isrcCode = "ZM-IND-26-00103",
            releaseDate = "2026-05-20",
            licensingStatus = "cleared",
            streamBreakdown = StreamBreakdown(46000, 34500, 23000, 11500),
            lyrics = "Twalumba Lesa for every step we took\nFrom the shanty compounds to the international look\nOlo bakane, God continues to open doors\nIndimba on the speakers, Kopala Tour!"
        ),
        MusicTrack(
            id = "trk-4",
            title = "Baby",
            slug = "towela-kaira-baby",
            artistName = "Towela Kaira",
            artistId = "art-towela",
            duration = 185,
            coverUrl = "https://images.unsplash.com/photo-1470225620780-dba8ba36b745?auto=format&fit=crop&w=400&q=80",
            audioFrequency = 349.23f,
            position = 4,
            previousPosition = 3,
            peakPosition = 3,
            weeksOnChart = 9,
            totalStreams = 1820000L,
            zambiaStreamsTotal = 1290000L,
            zambiaStreamsWeekly = 98000L,
            genres = listOf("R&B", "Afropop"),
            isrcCode = "ZM-IND-26-00104",
            releaseDate = "2026-07-14",
            licensingStatus = "cleared",
            streamBreakdown = StreamBreakdown(39200, 29400, 19600, 9800),
            lyrics = "Your love is like a calm morning in Ndola\nSweet harmonies flowing forever..."
        ),
        MusicTrack(
            id = "trk-5",
            title = "Kuichaila",
            slug = "slapdee-kuichaila",
            artistName = "Slapdee",
            artistId = "art-slapdee",
            duration = 220,
            coverUrl = "https://images.unsplash.com/photo-1487180144351-b8472da7d491?auto=format&fit=crop&w=400&q=80",
            audioFrequency = 329.63f,
            position = 5,
            previousPosition = null,
            peakPosition = 5,
            weeksOnChart = 1,
            totalStreams = 920000L,
            zambiaStreamsTotal = 710000L,
            zambiaStreamsWeekly = 91000L,
            genres = listOf("XYZ Hip-Hop", "Rap"),
            isrcCode = "ZM-IND-26-00105",
            releaseDate = "2026-09-04",
            licensingStatus = "cleared",
            streamBreakdown = StreamBreakdown(36400, 27300, 18200, 9100),
            lyrics = "King Dizzo on the throne\nLusaka streets know the sound\nIndimba chart champion!"
        )
    )

    /**
     * Article ids also start with "art-" (art-1 to art-3), so ids are unique only within their own
     * list and lookups should stay within sampleArtists. These ids match artistId for trk-1 to
     * trk-4; there is no profile for trk-5's artist. trendingCities entries are city names held
     * as plain strings.
     */
    val sampleArtists = listOf(
        ArtistProfile(
            id = "art-yomaps",
            stageName = "Yo Maps",
            realName = "Elton Mulenga",
            slug = "yo-maps",
            bio = "Multi-award-winning Zambian vocalist, songwriter, and hitmaker acclaimed for blending melodious Bemba lyricism with modern Afropop arrangements.",
            genres = listOf("Afropop", "Kalindula Fusion", "R&B"),
            hometown = "Kabwe",
            province = "Central Province",
            avatarUrl = "https://images.unsplash.com/photo-1534528741775-53994a69daeb?auto=format&fit=crop&w=240&h=240&q=80",
            isVerified = true,
            monthlyListenersZambia = 384000,
            trendingCities = listOf("Lusaka", "Kitwe", "Ndola"),
            instagram = "@yomaps",
            spotify = "Yo Maps Official"
        ),
        ArtistProfile(
            id = "art-macky2",
            stageName = "Macky 2",
            realName = "Mark Kaira",
            slug = "macky-2",
            bio = "The godfather of Kopala Swag, retired heavyweight rapper, entrepreneur, and cultural curator leading the Kopala Tour movement.",
            genres = listOf("Zambian Hip-Hop", "Afro-Dancehall"),
            hometown = "Chingola",
            province = "Copperbelt",
            avatarUrl = "https://images.unsplash.com/photo-1507003211169-0a1dd7228f2d?auto=format&fit=crop&w=240&h=240&q=80",
            isVerified = true,
            monthlyListenersZambia = 420000,
            trendingCities = listOf("Kitwe", "Ndola", "Chingola", "Lusaka"),
            instagram = "@macky2",
            spotify = "Macky 2"
        ),
        ArtistProfile(
            id = "art-chef187",
            stageName = "Chef 187",
            realName = "Kondwani Kaira",
            slug = "chef-187",
            bio = "The Numero Uno lyrical surgeon of Copperbelt rap, renowned for clever wordplay, punchlines, and high-energy stadium anthems.",
            genres = listOf("Zambian Hip-Hop", "Rap"),
            hometown = "Luanshya",
            province = "Copperbelt",
            avatarUrl = "https://images.unsplash.com/photo-1500648767791-00dcc994a43e?auto=format&fit=crop&w=240&h=240&q=80",
            isVerified = true,
            monthlyListenersZambia = 395000,
            trendingCities = listOf("Kitwe", "Ndola", "Mufulira", "Lusaka"),
            instagram = "@chef187",
            spotify = "Chef 187"
        ),
        ArtistProfile(
            id = "art-towela",
            stageName = "Towela Kaira",
            realName = "Towela Kaira",
            slug = "towela-kaira",
            bio = "Soulful songstress commanding the Zambian charts with rich acoustic harmonies, emotional depth, and chart-topping collaborations.",
            genres = listOf("R&B", "Afropop"),
            hometown = "Ndola",
            province = "Copperbelt",
            avatarUrl = "https://images.unsplash.com/photo-1573496359142-b8d87734a5a2?auto=format&fit=crop&w=240&h=240&q=80",
            isVerified = true,
            monthlyListenersZambia = 290000,
            trendingCities = listOf("Lusaka", "Ndola", "Livingstone"),
            instagram = "@towelakaira",
            spotify = "Towela Kaira"
        )
    )

    /**
     * In every TicketTier the fifth value does not exceed the fourth, so their difference is what
     * remains; for t-early that is 500 - 480 = 20. Tier ids are unique across all events, not just
     * within one. headliners holds plain names, not artist ids, and includes names that have no
     * sampleArtists entry. startsAt is display text with a bullet separator rather than a
     * parseable date, so sorting events by it is unreliable. List order already follows the event
     * dates.
     */
    val sampleEvents = listOf(
        EventItem(
            id = "evt-kopala-kitwe",
            title = "The Kopala Tour 2026: Kitwe Stadium Kickoff",
            slug = "kopala-tour-2026-kitwe",
            city = "Kitwe",
            venue = "Arthur Davies Stadium Grounds",
            startsAt = "Sat, 18 Oct 2026 • 14:00",
            isKopalaTour = true,
            editionName = "Kitwe Stadium Opening Edition",
            description = "The monumental return of Copperbelt pride. 10 hours of live stadium performances, street food, merchandise drops, and live DJ sets powered by Indimba OS.",
            coverUrl = "https://images.unsplash.com/photo-1470225620780-dba8ba36b745?auto=format&fit=crop&w=800&q=80",
            ticketTiers = listOf(
                TicketTier("t-early", "Early Bird", 150, 500, 480, listOf("Stadium general entrance", "Commemorative wristband")),
                TicketTier("t-gen", "General Admission", 200, 1500, 820, listOf("Main stadium floor access", "Food village entry")),
                TicketTier("t-vip", "VIP Golden Circle", 500, 300, 165, listOf("Front stage elevated platform", "Dedicated bar & lounge", "Signed Kopala Tour cap"))
            ),
            headliners = listOf("Macky 2", "Chef 187", "Yo Maps", "Towela Kaira")
        ),
        EventItem(
            id = "evt-kopala-lusaka",
            title = "The Kopala Tour: Lusaka Grand Arena",
            slug = "kopala-tour-2026-lusaka",
            city = "Lusaka",
            venue = "National Heroes Stadium Arena",
            startsAt = "Sat, 07 Nov 2026 • 14:00",
            isKopalaTour = true,
            editionName = "Capital Finale",
            description = "The massive season finale in Lusaka bringing together over 30,000 music fans with international surprise guest features.",
            coverUrl = "https://images.unsplash.com/photo-1514525253161-7a46d19cd819?auto=format&fit=crop&w=800&q=80",
            ticketTiers = listOf(
                TicketTier("t-lsk-gen", "General Admission", 200, 3000, 1200, listOf("Arena field access")),
                TicketTier("t-lsk-vip", "VIP Gold Lounge", 600, 400, 290, listOf("VIP tent access", "Welcome cocktail", "Exclusive artist viewing deck"))
            ),
            headliners = listOf("Macky 2", "Chef 187", "Slapdee", "Cleo Ice Queen")
        ),
        EventItem(
            id = "evt-liv-fest",
            title = "Livingstone Sun & Afro Fusion Festival",
            slug = "livingstone-sun-festival",
            city = "Livingstone",
            venue = "Victoria Falls Riverbank Grounds",
            startsAt = "Sat, 19 Dec 2026 • 12:00",
            isKopalaTour = false,
            editionName = "Holiday Festival",
            description = "A holiday weekend celebration combining acoustic Zambian music, wildlife excursions, and tourism celebration.",
            coverUrl = "https://images.unsplash.com/photo-1492684223066-81342ee5ff30?auto=format&fit=crop&w=800&q=80",
            ticketTiers = listOf(
                TicketTier("t-liv-gen", "Festival Day Pass", 250, 800, 310, listOf("All stages day pass", "Riverfront lawn access")),
                TicketTier("t-liv-vip", "VIP Weekend Lodge Pass", 750, 150, 70, listOf("Full weekend entry", "Sunset cruise voucher", "VIP lounge"))
            ),
            headliners = listOf("Towela Kaira", "James Sakala", "Mumba Yachi")
        )
    )

    /**
     * basePriceZmw and stock are whole numbers. Single-size items still carry a one-entry sizes list
     * ("One Size", "Standard") rather than an empty one, so a size picker fed from this data never
     * receives an empty list.
     */
    val sampleProducts = listOf(
        StoreProduct(
            id = "prod-1",
            name = "Kopala Tour 2026 Official Stadium Heavyweight Hoodie",
            category = "hoodies",
            brand = "Kopala Tour",
            basePriceZmw = 450,
            description = "Premium 380GSM brushed fleece featuring high-density 3D puff print of the Kopala Tour dates and Copperbelt heritage crest.",
            imageUrl = "https://images.unsplash.com/photo-1556905055-8f358a7a47b2?auto=format&fit=crop&w=600&q=80",
            sizes = listOf("S", "M", "L", "XL", "2XL"),
            stock = 84
        ),
        StoreProduct(
            id = "prod-2",
            name = "Indimba Sound Architecture Oversized Heavy Tee",
            category = "tees",
            brand = "Indimba",
            basePriceZmw = 280,
            description = "100% Zambian carded cotton tee with screenprinted Indimba Red and Gold audio wave typography across the back.",
            imageUrl = "https://images.unsplash.com/photo-1521572267360-ee0c2909d518?auto=format&fit=crop&w=600&q=80",
            sizes = listOf("S", "M", "L", "XL"),
            stock = 120
        ),
        StoreProduct(
            id = "prod-3",
            name = "Indiwabola Matchday Snapback Cap",
            category = "caps",
            brand = "Indiwabola",
            basePriceZmw = 190,
            description = "Structured 6-panel snapback in cobalt blue with embroidered 3D Indiwabola football badge and green underbrim.",
            imageUrl = "https://images.unsplash.com/photo-1588850561407-ed78c282e89b?auto=format&fit=crop&w=600&q=80",
            sizes = listOf("One Size"),
            stock = 45
        ),
        StoreProduct(
            id = "prod-4",
            name = "Copperbelt Heritage Keytag & Lanyard Set",
            category = "accessories",
            brand = "Kopala Tour",
            basePriceZmw = 85,
            description = "Heavyweight jacquard woven lanyard with metal clasp and commemorative copper emblem token.",
            imageUrl = "https://images.unsplash.com/photo-1523275335684-37898b6baf30?auto=format&fit=crop&w=600&q=80",
            sizes = listOf("Standard"),
            stock = 200
        )
    )

    /**
     * notif-1 repeats ev-4 of match-1 (68th minute, 2-1 score), and notif-2 repeats trk-1's rank
     * and its weeksOnChart of 12. These texts are literals, so editing either source leaves them
     * stale. timestamp is preformatted relative text and cannot be sorted as a timestamp; list order is
     * newest first. Only notif-3 starts as read.
     */
    val sampleNotifications = listOf(
        NotificationItem(
            id = "notif-1",
            title = "GOAL! Nkana FC 2 - 1 Power Dynamos",
            message = "Jacob Ngulube scores in the 68th minute of the Kitwe Derby!",
            timestamp = "5 mins ago",
            type = "goal",
            isRead = false
        ),
        NotificationItem(
            id = "notif-2",
            title = "Zambia Top 50 Updated",
            message = "Yo Maps 'Aweah' holds #1 for the 12th consecutive week.",
            timestamp = "1 hour ago",
            type = "chart",
            isRead = false
        ),
        NotificationItem(
            id = "notif-3",
            title = "Kopala Tour Ticket Confirmed",
            message = "Your General Admission Pass for Kitwe Stadium is ready.",
            timestamp = "3 hours ago",
            type = "ticket",
            isRead = true
        )
    )

    /**
     * The arguments are positional. The sixth value of lic-1 to lic-3 equals the isrcCode of trk-1
     * to trk-3, and this code is the dependable join key. Titles differ: lic-3 reads "Twalumba",
     * while trk-3 has a longer title, so matching on title misses it. The fifth value agrees with
     * the two-digit year segment of the code, for example 2026 with "-26-". Status takes three
     * values here: "cleared", "pending" and "disputed". In sampleTracks every track is "cleared".
     * The last value is a Double. Summed over all six entries it comes to 120450.0, and over the
     * four cleared entries to 28450 + 21500 + 34000 + 15200 = 99150.0.
     */
    val sampleLicensingTracks = listOf(
        LicensingTrack("lic-1", "Aweah", "Yo Maps", "Komando", 2026, "ZM-IND-26-00101", "cleared", 28450.0),
        LicensingTrack("lic-2", "Nobody", "Chef 187", "Broke Nolunkumbwa", 2026, "ZM-IND-26-00102", "cleared", 21500.0),
        LicensingTrack("lic-3", "Twalumba", "Macky 2", "Olijaba", 2026, "ZM-IND-26-00103", "cleared", 34000.0),
        LicensingTrack("lic-4", "Ba Olya Mupando", "Pilato", "Manic", 2025, "ZM-IND-25-00441", "pending", 8900.0),
        LicensingTrack("lic-5", "Nshilelila", "Afunika", "Ichupo", 2025, "ZM-IND-25-00789", "cleared", 15200.0),
        LicensingTrack("lic-6", "Folo Folo", "Chanda Na Kay", "Single", 2026, "ZM-IND-26-00331", "disputed", 12400.0)
    )
}
