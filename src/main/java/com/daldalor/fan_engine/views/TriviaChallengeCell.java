/*
 * Renders one trivia question in a stream and runs its answer flow: a masked preview, a request to
 * start, a card flip, a per-second countdown while a choice is picked, then a results view.
 * setEntry loads the question and restores any saved answer or running timer from EntryManager.
 * Every later change funnels through setupUi, which redraws header, choices and footer from three
 * fields: the question, the pending selection and the timer start time. The submit button forwards
 * to the click listener, handleSubmitClicked sends start or submit requests, and bus events
 * received while the view is attached to a window report the server replies. A Handler runnable
 * drives the countdown and stops the timer when it reaches zero.
 */
package com.daldalor.fan_engine.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.TriviaEvent;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.TriviaAnswer;
import com.daldalor.fan_engine.api.models.entry.TriviaQuestion;
import com.daldalor.fan_engine.api.models.entry.TriviaSubmission;
import com.daldalor.fan_engine.databinding.CellTriviaChallengeBinding;
import com.daldalor.fan_engine.databinding.IncludeTriviaChoiceDetailBinding;
import com.daldalor.fan_engine.databinding.IncludeTriviaChoiceLargeBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TriviaChallengeCell extends FanStreamCell implements View.OnAttachStateChangeListener {

	private static final Logger log= LoggerFactory.getLogger( TriviaChallengeCell.class );

	/**
	 * Accepted answer-count range; setupUi logs and skips drawing for a question outside 2 to 5
	 * answers, and the list layout has exactly TRIVIA_MAX_CHOICES slots.
	 */
	public static final int                    TRIVIA_MAX_CHOICES= 5;
	public static final int                    TRIVIA_MIN_CHOICES= 2;

	public TriviaChallengeCell( Context context ) {
		super( context );
		init( null );
	}

	public TriviaChallengeCell( Context context, AttributeSet attrs ) {
		super( context, attrs );
		init( attrs );
	}

	public TriviaChallengeCell( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		init( attrs );
	}

	/**
	 * The listener receives the question when the submit button is clicked; it must be set before
	 * the button is shown, since the click handler calls it without a null check.
	 */
	public void setClickListener( TriviaClickListener listener ) {
		this.clickListener= listener;
	}

	public interface TriviaClickListener {
		void handleTriviaClicked( TriviaQuestion triviaQuestion );
	}

	/**
	 * Zero delay makes the first countdown tick, and so the first redraw, run as soon as the
	 * handler reaches it.
	 */
	public static final    long   INITIAL_DELAY= 0L;
	/**
	 * Stored as the fan's answer when the countdown reaches zero without a submission; it matches
	 * no answer id, so wasQuestionAnsweredCorrectly returns false and the header shows 0 points.
	 */
	protected final static String TRIVIA_EXPIRED_ANSWER_ID= "expired";

	private Handler handler;
	private Bus bus;

	/**
	 * View references for one answer slot; loadedPhotoUrl records which photo the image view
	 * already holds, or null when it shows the question mark.
	 */
	public class ChoiceHolder {
		View selectionLayout;
		ImageView choiceImage;
		TextView choiceText;
		ImageView choiceCheckImage;
		private View mainView;
		String loadedPhotoUrl;
	}

	private CellTriviaChallengeBinding         layout;
	private TriviaChallengeCell.ChoiceHolder[] twoChoiceHolderArray;
	private TriviaChallengeCell.ChoiceHolder[] threePlusChoiceHolderArray;
	private TriviaClickListener              clickListener;
	@ColorInt
	private int                              lightGreyColor;
	@ColorInt
	private int                              blackColor;

	@Override
	public void setEntry( Entry entry ) {
		super.setEntry( entry );

		// Clears the previous question's countdown and selection first, because setEntry can be
		// called again on the same view and a leftover runnable would keep redrawing against the
		// old timer.
		handler.removeCallbacks( triviaRunnable );
		timerStartedMs= 0L;
		selectedAnswerId= null;
		triviaQuestion= entry.localTriviaQuestion;
		if ( triviaQuestion != null ) {
			// The local shadows the field, hence the explicit this assignment below; a saved
			// answer marks the question as entered so it opens in results mode.
			String selectedAnswerId= EntryManager.getInstance().getTriviaAnswer( triviaQuestion.id );
			if ( selectedAnswerId != null ) {
				log.debug( "setEntry: restoring answer:{} for question:{}", selectedAnswerId, triviaQuestion );
				triviaQuestion.currentFanEntered= true;
				triviaQuestion.currentFanAnswered= selectedAnswerId;
				this.selectedAnswerId= selectedAnswerId;
			}
			// A saved start time above zero means a countdown was running; resuming from that time
			// keeps the remaining seconds measured from the original start instead of restarting
			// them.
			Long timerStartedMs= EntryManager.getInstance().getTriviaTimer( triviaQuestion.id );
			if ( timerStartedMs != null && timerStartedMs > 0 ) {
				log.debug( "setEntry: restoring timer:{} for question:{}", timerStartedMs, triviaQuestion );
				this.timerStartedMs= timerStartedMs;
				triviaQuestion.currentFanEntered= false;    //hack to show the correct ui while timer is counting down!
				handler.postDelayed( triviaRunnable, INITIAL_DELAY );
			}
		}
		setupUi();
	}

	private void init( AttributeSet attrs ) {
		// Inflates and attaches the layout to this view; the binding gives typed access to the
		// header, footer and both choice layouts.
		layout= DataBindingUtil.inflate( LayoutInflater.from( getContext() ), R.layout.cell_trivia_challenge, this, true );

		lightGreyColor= ContextCompat.getColor( getContext(), R.color.daldalor_light_gray );
		blackColor= ContextCompat.getColor( getContext(), android.R.color.black );

		// Slot counts match the two layouts: 2 side by side, and up to TRIVIA_MAX_CHOICES (5) in
		// the list. setupChoices walks every slot and hides the ones past the answer count.
		twoChoiceHolderArray= new TriviaChallengeCell.ChoiceHolder[ 2 ];
		twoChoiceHolderArray[ 0 ]= loadChoiceHolder( layout.trivia2ChoiceLayout.leftChoiceLayout );
		twoChoiceHolderArray[ 1 ]= loadChoiceHolder( layout.trivia2ChoiceLayout.rightChoiceLayout );

		threePlusChoiceHolderArray= new TriviaChallengeCell.ChoiceHolder[ TRIVIA_MAX_CHOICES ];
		threePlusChoiceHolderArray[ 0 ]= loadChoiceHolder( layout.trivia3ChoiceLayout.choice1Layout );
		threePlusChoiceHolderArray[ 1 ]= loadChoiceHolder( layout.trivia3ChoiceLayout.choice2Layout );
		threePlusChoiceHolderArray[ 2 ]= loadChoiceHolder( layout.trivia3ChoiceLayout.choice3Layout );
		threePlusChoiceHolderArray[ 3 ]= loadChoiceHolder( layout.trivia3ChoiceLayout.choice4Layout );
		threePlusChoiceHolderArray[ 4 ]= loadChoiceHolder( layout.trivia3ChoiceLayout.choice5Layout );

		handler= new Handler();
		bus= MainBus.getBus();

		// Bus registration follows window attachment, so events are only received while the cell
		// is attached.
		layout.getRoot().addOnAttachStateChangeListener( this );
	}

	@Override
	public void onViewAttachedToWindow( View v ) {
		bus.register( this );
	}

	@Override
	public void onViewDetachedFromWindow( View v ) {
		// Unregisters and stops the countdown; reattaching registers again but does not repost the
		// runnable, which only setEntry and startTimer do.
		bus.unregister( this );
		handler.removeCallbacks( triviaRunnable );
	}

	/**
	 * Both overloads copy the same five views out of an include binding, so the detail and large
	 * choice layouts are driven by the same setupChoice code.
	 */
	private ChoiceHolder loadChoiceHolder( IncludeTriviaChoiceDetailBinding bindingInclude ) {
		ChoiceHolder holder= new ChoiceHolder();
		holder.mainView= bindingInclude.getRoot();
		holder.choiceCheckImage= bindingInclude.choiceCheckImage;
		holder.choiceImage= bindingInclude.choiceImage;
		holder.choiceText= bindingInclude.choiceText;
		holder.selectionLayout= bindingInclude.selectionLayout;

		return holder;
	}

	private ChoiceHolder loadChoiceHolder( IncludeTriviaChoiceLargeBinding binding ) {
		ChoiceHolder holder= new ChoiceHolder();
		holder.mainView= binding.getRoot();
		holder.choiceCheckImage= binding.choiceCheckImage;
		holder.choiceImage= binding.choiceImage;
		holder.choiceText= binding.choiceText;
		holder.selectionLayout= binding.selectionLayout;

		return holder;
	}

	private void setupUi() {
		// Returning early leaves whatever the previous setEntry drew in place.
		if ( triviaQuestion == null || triviaQuestion.answers == null ) {
			log.error( "setupUi: invalid question: {}", triviaQuestion );
			return;
		}

		int numChoices= triviaQuestion.answers.size();
		if ( numChoices < TRIVIA_MIN_CHOICES || numChoices > TRIVIA_MAX_CHOICES ) {
			log.error( "setupUi: invalid # answers: {}", triviaQuestion );
			return;
		}

		// Exactly two answers use the side-by-side layout; 3 to 5 use the list layout, and only
		// one of the two is visible.
		boolean showTwoChoices= ( numChoices == 2 );
		layout.trivia2ChoiceLayout.getRoot().setVisibility( showTwoChoices ? View.VISIBLE : View.GONE );
		layout.trivia3ChoiceLayout.getRoot().setVisibility( showTwoChoices ? View.GONE : View.VISIBLE );

		setupHeader( showTwoChoices );
		setupChoices( showTwoChoices );
		setupFooter( showTwoChoices );
	}

	private void setupHeader( boolean showTwoChoices ) {
		// show the time
		String timeStr= DateUtils.getRelativeTimeAgo( triviaQuestion.createdAt ) + " ";
		layout.triviaHeaderLayout.timeTextView.setText( timeStr );

		// show points & icon
		layout.triviaHeaderLayout.countdownText.setVisibility( isTimerStarted() ? View.VISIBLE : View.GONE );
		if ( isTimerStarted() ) {
			layout.triviaHeaderLayout.iconImageView.setImageDrawable( null );
			layout.triviaHeaderLayout.iconImageView.setBackgroundResource( R.drawable.circle_primary_color );
			layout.triviaHeaderLayout.countdownText.setText( String.valueOf( getTimeRemaining() ) );
		}
		else {
			layout.triviaHeaderLayout.iconImageView.setImageResource( R.drawable.icon_trophy );
		}
		// Before answering this shows the points on offer; after a wrong or expired answer it
		// shows 0, e.g. 50 points and a wrong choice display "0".
		int pointsEarned= triviaQuestion.points;
		if ( triviaQuestion.currentFanEntered && !wasQuestionAnsweredCorrectly() ) {
			pointsEarned= 0;
		}
		layout.triviaHeaderLayout.pointsTextView.setText( String.valueOf( pointsEarned ) );

		// show the question or topic (before submit)
		if ( isTimerStarted() || isAnswerVisible() ) {
			layout.triviaHeaderLayout.questionTextView.setText( triviaQuestion.question );
		}
		else {
			String categoryTitle= AppStringManager.INSTANCE.getString( "trivia.category.title" ) + " " + triviaQuestion.topic;
			layout.triviaHeaderLayout.questionTextView.setText( Html.fromHtml( categoryTitle ) );
		}
	}

	private void setupFooter( boolean showTwoChoices ) {
		// The button shows before the fan has entered and during the countdown, never once the
		// question has expired; when it is hidden in the two-choice layout a divider line takes
		// its place.
		boolean submitEnabled= !isQuestionExpired() && ( !triviaQuestion.currentFanEntered || isTimerStarted() );
		layout.submitButton.setVisibility( submitEnabled ? View.VISIBLE : View.GONE );
		layout.lineImageView.setVisibility( !submitEnabled && showTwoChoices ? View.VISIBLE : View.GONE );
		if ( submitEnabled ) {
			// During the countdown the button submits and stays disabled until a choice is
			// selected; before it, the button starts the question and is always enabled.
			if ( isTimerStarted() ) {
				layout.submitButton.setText( AppStringManager.INSTANCE.getString( "trivia.submit.button.label" ) );
				layout.submitButton.setEnabled( selectedAnswerId != null );
			}
			else {
				layout.submitButton.setText( AppStringManager.INSTANCE.getString( "trivia.lets.do.this.button" ) );
				layout.submitButton.setEnabled( true );
			}
			// A new listener is attached on each redraw; it hands the question to the external
			// listener rather than calling handleSubmitClicked itself.
			layout.submitButton.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( View v ) {
					clickListener.handleTriviaClicked( triviaQuestion );
				}
			} );
		}

		// show time remaining or percent correct
		if ( isTimerStarted() ) {
			layout.correctAnswersTextView.setText( AppStringManager.INSTANCE.getString( "trivia.seconds.left.label", getTimeRemaining() ) );
		}
		else if ( isAnswerVisible() ) {
			layout.correctAnswersTextView.setText( AppStringManager.INSTANCE.getString( "trivia.answered.correctly.label", triviaQuestion.correctPercentage ) );
		}
		else {
			layout.correctAnswersTextView.setText( AppStringManager.INSTANCE.getString( "trivia.seconds.left.label", triviaQuestion.secondsAllowed ) );
		}
	}

	/**
	 * Two-phase action keyed on the timer: the first call asks the server to start, the second
	 * submits the selected answer.
	 */
	public void handleSubmitClicked() {
		if ( !isTimerStarted() ) {
			// starting trivia for answer
			log.debug( "handleSubmitClicked: START: question:{}", triviaQuestion );
			NetworkManager.getTriviaService().startAnswer( triviaQuestion.id );
			// Stays disabled until onTriviaStarted arrives, so a second tap cannot send another
			// start request; an error event enables it again.
			layout.submitButton.setEnabled( false );
		}
		else {
			// submitting final answer
			log.debug( "handleSubmitClicked: SUBMIT: answer:{}", selectedAnswerId );

			if ( selectedAnswerId == null ) {
				log.error( "handleSubmitClicked: no answer chosen!" );
				return;
			}

			TriviaSubmission submission= new TriviaSubmission();
			submission.answerId= selectedAnswerId;

			NetworkManager.getTriviaService().submitAnswer( triviaQuestion.id, submission );

			// save the submitted answer locally
			EntryManager.getInstance().saveTriviaAnswer( triviaQuestion.id, selectedAnswerId );
			triviaQuestion.currentFanEntered= true;
			triviaQuestion.currentFanAnswered= selectedAnswerId;

			startTimer( false );
		}
	}

	private void startFlipAnimation() {
		// Camera distance is scaled by screen density so the 3D rotation keeps a similar
		// perspective across densities instead of distorting the card.
		final float scale= getContext().getResources().getDisplayMetrics().density;

		setCameraDistance( 8000 * scale );

		AnimatorSet setRightOut= (AnimatorSet) AnimatorInflater.loadAnimator( getContext(), R.animator.card_flip_right_out );
		final AnimatorSet setRightIn= (AnimatorSet) AnimatorInflater.loadAnimator( getContext(), R.animator.card_flip_right_in );

		setRightOut.setTarget( this );
		setRightIn.setTarget( this );

		// The countdown starts between the two halves, so its first tick redraws the face into the
		// question view while the second half rotates it back in.
		setRightOut.addListener( new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd( Animator animation ) {
				super.onAnimationEnd( animation );
				startTimer( true );

				setRightIn.addListener( new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd( Animator animation ) {
						super.onAnimationEnd( animation );
					}
				} );
				setRightIn.start();
			}
		} );

		setRightOut.start();
	}

	private void setupChoices( boolean showTwoChoices ) {
		// Every slot of the chosen array is visited; slots past the answer count get null and are
		// hidden.
		ChoiceHolder[] choiceHolderArray= showTwoChoices ? twoChoiceHolderArray : threePlusChoiceHolderArray;
		ArrayList<TriviaAnswer> answers= triviaQuestion.answers;

		boolean showResults= isAnswerVisible();
		// Choices show their content during the countdown and in results; before the start they
		// are masked.
		boolean enableChoices= isTimerStarted() || showResults;
		for ( int i= 0; i < choiceHolderArray.length; i++ ) {
			TriviaAnswer answer= i < answers.size() ? answers.get( i ) : null;
			setupChoice( choiceHolderArray[ i ], answer, enableChoices, showResults, showTwoChoices );
		}
	}

	private void setupChoice( ChoiceHolder choiceHolder, TriviaAnswer answer, boolean enableChoices, boolean showCheck, boolean showTwoChoice ) {
		choiceHolder.mainView.setVisibility( answer != null ? View.VISIBLE : View.GONE );
		if ( answer == null )
			return;

		final String answerId= answer.id;
		Context context= getContext();

		// Pixel padding around the question mark and check icons: 25 in the two-choice layout, 15
		// in the list.
		int padding= showTwoChoice ? 25 : 15;

		// Choices are tappable only during the countdown; in results, wrong answers are dimmed to
		// half opacity.
		choiceHolder.selectionLayout.setEnabled( enableChoices && !showCheck );
		choiceHolder.selectionLayout.setAlpha( showCheck && !answer.isCorrect ? 0.5f : 1.0f );

		if ( enableChoices ) {
			// add photo or question mark
			if ( StringUtils.isEmpty( answer.photoUrl ) ) {
				choiceHolder.loadedPhotoUrl= null;
				choiceHolder.choiceImage.setImageResource( R.drawable.question_mark );
				choiceHolder.choiceImage.setPadding( padding, padding, padding, padding );
			}
			else {
				// The loaded url is kept per view, so the image is not requested again on each
				// once-a-second redraw.
				if ( !StringUtils.equals( answer.photoUrl, choiceHolder.loadedPhotoUrl ) ) {
					choiceHolder.loadedPhotoUrl= answer.photoUrl;
					ImageHelper.loadRoundImage( context, answer.photoUrl, choiceHolder.choiceImage, 0, lightGreyColor, 2 );
					choiceHolder.choiceImage.setPadding( 0, 0, 0, 0 );
					answer.localIsLoaded= true; //load image only once
				}
			}
			choiceHolder.choiceText.setVisibility( View.VISIBLE );
			choiceHolder.choiceText.setText( answer.answer );
			choiceHolder.choiceText.setTextColor( blackColor );

			// add checkmark or x
			boolean addCheck= showCheck && ( answer.isCorrect || !showTwoChoice );
			choiceHolder.choiceCheckImage.setVisibility( addCheck ? View.VISIBLE : View.GONE );
			if ( addCheck ) {
				choiceHolder.choiceCheckImage.setImageResource( answer.isCorrect ? R.drawable.checkmark : R.drawable.cancel );
				choiceHolder.choiceCheckImage.setPadding( padding, padding, padding, padding );
			}

			// show choice selected for final-submit or correct-answer
			final String selectedAnswer= StringUtils.defaultIfEmpty( triviaQuestion.currentFanAnswered, selectedAnswerId );
			choiceHolder.selectionLayout.setSelected( StringUtils.equals( answerId, selectedAnswer ) );

			// handle selection click
			if ( !showCheck ) {
				choiceHolder.selectionLayout.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						handleChoiceSelected( answerId );
					}
				} );
			}
		}
		else {
			choiceHolder.selectionLayout.setSelected( false );
			choiceHolder.choiceImage.setImageResource( R.drawable.question_mark );
			choiceHolder.choiceCheckImage.setVisibility( View.GONE );
			// Clearing loadedPhotoUrl forces the photo to load again when the choices are
			// revealed, because the image view now holds the question mark.
			choiceHolder.loadedPhotoUrl= null;
			choiceHolder.choiceImage.setPadding( padding, padding, padding, padding );

			//hide text when 2 choices, otherwise mask each word with a grey background
			choiceHolder.choiceText.setVisibility( !showTwoChoice ? View.VISIBLE : View.GONE );
			if ( !showTwoChoice ) {
				String answerString= StringUtils.defaultString( answer.answer );
				SpannableString spannable= new SpannableString( answerString );
				// Each word gets its own grey background span and the text is drawn grey too, so
				// words appear as blocks of their length with clear gaps. For "New York Giants"
				// the loop adds spans 0–3 and 4–8, then 9–15 after it; an empty answer gets no
				// span, and a trailing space leaves spaceIndexPrev at end so no final span is
				// added.
				int spaceIndexPrev= 0;
				int spaceIndexCurr;
				int end= spannable.length();
				// Continues while another space lies at or after spaceIndexPrev; each pass moves
				// spaceIndexPrev just past the space found.
				while ( spaceIndexPrev >= 0 && spaceIndexPrev < end && ( spaceIndexCurr= answerString.indexOf( ' ', spaceIndexPrev ) ) != -1 ) {
					spannable.setSpan( new BackgroundColorSpan( lightGreyColor ), spaceIndexPrev, spaceIndexCurr, 0 );
					spaceIndexPrev= spaceIndexCurr + 1;
				}
				if ( spaceIndexPrev < end ) {
					spannable.setSpan( new BackgroundColorSpan( lightGreyColor ), spaceIndexPrev, end, 0 );
				}
				choiceHolder.choiceText.setTextColor( lightGreyColor );
				choiceHolder.choiceText.setText( spannable );
			}
		}
	}

	/**
	 * Tapping the selected choice again clears it; the redraw then updates the highlight and the
	 * submit button's enabled state.
	 */
	private void handleChoiceSelected( String id ) {
		if ( StringUtils.equals( selectedAnswerId, id ) )
			selectedAnswerId= null;
		else
			selectedAnswerId= id;

		setupUi();
	}

	private boolean isTimerStarted() {
		// Zero means no countdown; setEntry and startTimer(false) reset it to zero.
		return timerStartedMs > 0;
	}

	private int getTimeRemaining() {
		// Integer division truncates: 20 seconds allowed and 7,400 ms elapsed give 7 elapsed and
		// 13 left; past the limit the result stays at 0.
		long elapsedMs= System.currentTimeMillis() - timerStartedMs;
		int elapsedSec= (int) ( elapsedMs / 1000 );
		return Math.max( ( triviaQuestion.secondsAllowed - elapsedSec ), 0 );
	}

	private boolean isAnswerVisible() {
		// Results show once the fan has entered and no countdown runs, or for anyone after expiry.
		return ( ( !isTimerStarted() && triviaQuestion.currentFanEntered ) || isQuestionExpired() );
	}

	private boolean isQuestionExpired() {
		// A question without expiresAt never expires; an expiry exactly equal to the current time
		// counts as expired.
		if ( triviaQuestion.expiresAt == null )
			return false;
		return triviaQuestion.expiresAt.compareTo( new Date() ) <= 0;
	}

	private boolean wasQuestionAnsweredCorrectly() {
		if ( triviaQuestion.answers == null || triviaQuestion.currentFanAnswered == null )
			return false;
		for ( TriviaAnswer answer : triviaQuestion.answers ) {
			// The first answer with a matching id decides; the expired id or an unknown id matches
			// none and gives false.
			if ( StringUtils.equals( answer.id, triviaQuestion.currentFanAnswered ) )
				return answer.isCorrect;
		}
		return false;
	}

	private void startTimer( boolean start ) {
		// Removing pending callbacks first keeps a single runnable chain, so repeated starts never
		// tick twice per second.
		handler.removeCallbacks( triviaRunnable );

		if ( start ) {
			timerStartedMs= System.currentTimeMillis();
			// The start time is persisted so setEntry can resume the countdown when the view is
			// bound again; stopping stores null.
			EntryManager.getInstance().setTriviaTimer( triviaQuestion.id, timerStartedMs );
			handler.postDelayed( triviaRunnable, INITIAL_DELAY );
		}
		else {
			timerStartedMs= 0L;
			EntryManager.getInstance().setTriviaTimer( triviaQuestion.id, null );

			// if the user didn't submit an answer in time, mark it as expired
			if ( !triviaQuestion.currentFanEntered ) {
				EntryManager.getInstance().saveTriviaAnswer( triviaQuestion.id, TRIVIA_EXPIRED_ANSWER_ID );
				triviaQuestion.currentFanEntered= true;
				triviaQuestion.currentFanAnswered= TRIVIA_EXPIRED_ANSWER_ID;
			}

			setupUi();
		}
	}

	/**
	 * Redraws, then either stops the timer once no seconds remain or reposts itself 1000 ms later;
	 * each tick reads the clock through getTimeRemaining, so scheduling delays do not accumulate
	 * in the displayed seconds.
	 */
	private final Runnable triviaRunnable= new Runnable() {
		@Override
		public void run() {
			setupUi();
			if ( getTimeRemaining() <= 0 ) {
				log.debug( "run: timer expired!! selectedAnswerId:{}", selectedAnswerId );
				startTimer( false );
			}
			else {
				handler.postDelayed( this, 1000 );
			}
		}
	};

	/**
	 * The current question, the choice tapped but not yet submitted, and the countdown start in
	 * epoch milliseconds (0 when none).
	 */
	private TriviaQuestion triviaQuestion;
	private String         selectedAnswerId;
	private long           timerStartedMs;

	@Subscribe
	public void onTriviaStarted( TriviaEvent.TriviaStarted event ) {
		// Otto delivers each event to every registered subscriber, so events for another
		// question's id are ignored here.
		if ( triviaQuestion == null || !StringUtils.equals( event.triviaId, triviaQuestion.id ) )
			return;

		log.debug( "onTriviaStarted: isError:{}, {}", event.isError(), event.triviaQuestion );

		if ( event.isError() ) {
			layout.submitButton.setEnabled( true );
		}
		else {
			// The timer itself starts from the flip's midpoint, not here.
			startFlipAnimation();
		}
	}

	@Subscribe
	public void onTriviaSubmitted( TriviaEvent.TriviaSubmitted event ) {
		if ( triviaQuestion == null || event.triviaQuestion == null || !StringUtils.equals( event.triviaId, triviaQuestion.id ) )
			return;

		log.debug( "onTriviaSubmitted: {}", event.triviaQuestion );
		// Only the correct percentage is copied from the server's question; the local answer state
		// stays as handleSubmitClicked set it.
		triviaQuestion.correctPercentage= event.triviaQuestion.correctPercentage;
		setupUi();
	}

}
