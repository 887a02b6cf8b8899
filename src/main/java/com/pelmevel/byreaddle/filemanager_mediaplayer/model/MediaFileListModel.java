package com.pelmevel.byreaddle.filemanager_mediaplayer.model;

/** One entry of the media list that App shares between screens. */
public class MediaFileListModel {
}
