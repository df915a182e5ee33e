package com.example.ui.screens

import com.example.model.MusicTrack

// Maps a list index to the content type of the track at that index
private val ChartsItemContentType: ((MusicTrack) -> Any?, List<MusicTrack>) -> ((Int) -> Any?) = { contentType, localTracks ->
    { index -> contentType(localTracks[index]) }
}
