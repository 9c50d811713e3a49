// Amaro: brighter and warmer, with a light blowout and an overlay.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // blowout
uniform sampler2D sTexture3; // overlay
uniform sampler2D sTexture4; // colour map
uniform float strength;

void main() {
    vec3 src = texture2D(sTexture, vTextureCoord).rgb;
    vec3 c = src * vec3(1.1, 1.05, 0.95) + 0.04;
    c = mix(c, c * texture2D(sTexture2, vTextureCoord).rgb, 0.2);
    c = mix(c, texture2D(sTexture3, vTextureCoord).rgb, 0.1);
    c = mix(c, texture2D(sTexture4, vec2(dot(c, vec3(0.299, 0.587, 0.114)), 0.5)).rgb, 0.2);
    gl_FragColor = vec4(mix(src, clamp(c, 0.0, 1.0), strength), 1.0);
}
