/*
 * Five NewsBinder subclasses. Each wraps a different feed adapter built with the same click
 * listener, which gives each cell kind its own class for multitype registration and for
 * NewsTypeChooser to return.
 */
package app.news.feed.ui.list.binder

import account.provider.AdFeedAdapter
import account.provider.FeedAdapter
import account.provider.ImageFeedAdapter
import account.provider.MixedFeedAdapter
import account.provider.OnItemClickListener
import account.provider.VideoFeedAdapter

/**
 * Wraps AdFeedAdapter; NewsTypeChooser maps an AdFeedAdapter result to this class.
 */
class TextNewsBinder(listener: OnItemClickListener) : NewsBinder(AdFeedAdapter(listener))

class SmallImageNewsBinder(listener: OnItemClickListener) : NewsBinder(ImageFeedAdapter(listener))

class LargeImageNewsBinder(listener: OnItemClickListener) : NewsBinder(FeedAdapter(listener))

class ThreeImageNewsBinder(listener: OnItemClickListener) : NewsBinder(MixedFeedAdapter(listener))

class VideoNewsBinder(listener: OnItemClickListener) : NewsBinder(VideoFeedAdapter(listener))
